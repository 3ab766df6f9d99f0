package unnamed

import androidx.lifecycle.Observer
import com.melvonix.amany.ui.adapters.AnyAdapter
import com.melvonix.amany.ui.fragments.MapsFragment

/**
 * Shows or hides the list's trailing progress row.
 */
class LoadingObserver(private val mapsFragment: MapsFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        (mapsFragment.binding?.recyclerView?.adapter as? AnyAdapter)?.setLoading(value)
    }
}
