/*
 * Asks the fragment's view model to load the next page of maps.
 */
package unnamed

import com.melvonix.amany.ui.fragments.MapsFragment

class ScrollLoadListener(private val mapsFragment: MapsFragment) : () -> Unit {
    override fun invoke() = mapsFragment.viewModel.loadWithOffset()
}
