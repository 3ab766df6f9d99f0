/*
 * A click starts installing the current map data through the fragment's lazily obtained view
 * model.
 */
package unnamed

import android.view.View
import com.melvonix.amany.ui.fragments.MapDataFragment

class InstallClickListener(private val mapDataFragment: MapDataFragment) : View.OnClickListener {
    override fun onClick(view: View) = mapDataFragment.viewModelLazy.value.onClickInstallCurrentMapData()
}
