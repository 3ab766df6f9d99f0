package unnamed

import android.view.View
import com.melvonix.amany.ui.dialogs.InfoDialog

/**
 * Plays the dialog's exit, which dismisses it.
 */
class CloseClickListener(private val dialog: InfoDialog) : View.OnClickListener {
    override fun onClick(view: View) = dialog.animateOut()
}
