/*
 * Dismisses the dialog first, then runs its premium callback with Unit.
 */
package unnamed

import android.view.View
import com.melvonix.amany.ui.dialogs.RewardedDialog

class PremiumClickListener(private val dialog: RewardedDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
        dialog.onClickPremium(Unit)
    }
}
