package unnamed

import com.melvonix.amany.model.entities.InfoType
import com.melvonix.amany.ui.dialogs.InfoDialog

/**
 * Hands the chosen option to the dialog's listener.
 */
class OptionClickRunnable(
    private val dialog: InfoDialog,
    private val type: InfoType
) : Runnable {
    override fun run() = dialog.optionClickListener(type)
}
