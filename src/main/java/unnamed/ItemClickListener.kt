/*
 * Forwards a map tapped in the fragment's list to its view model's onClickMapData.
 */
package unnamed

import com.melvonix.amany.model.entities.MapData
import com.melvonix.amany.ui.fragments.MapsFragment

class ItemClickListener(private val mapsFragment: MapsFragment) : (MapData) -> Unit {
    override fun invoke(mapData: MapData) = mapsFragment.viewModel.onClickMapData(mapData)
}
