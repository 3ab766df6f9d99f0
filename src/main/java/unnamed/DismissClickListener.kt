package unnamed

import android.view.View
import com.melvonix.amany.ui.dialogs.InfoDialog

/**
 * A tap beside the options plays the dialog's exit, which dismisses it.
 */
class DismissClickListener(private val dialog: InfoDialog) : View.OnClickListener {
    override fun onClick(view: View) = dialog.animateOut()
}
