/*
 * A click on the subscription info option passes this dialog and InfoType.SUBSCRIPTION_INFO to
 * InfoDialog.selectOptionDelayed.
 */
package unnamed

import android.view.View
import com.melvonix.amany.model.entities.InfoType
import com.melvonix.amany.ui.dialogs.InfoDialog

class SubscriptionInfoClickListener(private val dialog: InfoDialog) : View.OnClickListener {
    override fun onClick(view: View) = InfoDialog.selectOptionDelayed(dialog, InfoType.SUBSCRIPTION_INFO)
}
