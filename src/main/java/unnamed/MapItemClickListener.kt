/*
 * Forwards a tapped suggested map, as a suggestion click, to the fragment's view model obtained
 * through its lazy.
 */
package unnamed

import com.melvonix.amany.model.entities.MapData
import com.melvonix.amany.ui.fragments.MapDataFragment

class MapItemClickListener(private val mapDataFragment: MapDataFragment) : (MapData) -> Unit {
    override fun invoke(mapData: MapData) =
        mapDataFragment.viewModelLazy.value.onClickSuggestionMapData(mapData)
}
