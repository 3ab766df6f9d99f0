package unnamed

import com.melvonix.amany.model.billing.BillingManager
import com.melvonix.amany.ui.activities.billing.BillingActivity
import com.melvonix.amany.ui.activities.main.MainActivity
import com.melvonix.amany.ui.activities.splash.SplashActivity

/**
 * Leaves the splash: the premium screen for a non-paying user, the main screen for a paying one.
 */
class NavigateToMainFunction(private val splash: SplashActivity) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        if (BillingManager.purchased)
            MainActivity.start(splash)
        else
            BillingActivity.start(splash, true)
        splash.finish()
    }
}
