package unnamed

import androidx.lifecycle.Observer
import com.melvonix.amany.ui.dialogs.InfoDialog
import com.melvonix.amany.ui.fragments.MapsFragment

/**
 * Shows the options dialog; the chosen option goes to the view model.
 */
class InfoDialogObserver(private val mapsFragment: MapsFragment) : Observer<Unit?> {
    override fun onChanged(value: Unit?) {
        InfoDialog(mapsFragment.requireActivity()) { mapsFragment.viewModel.onClickInfoType(it) }.show()
    }
}
