/*
 * Passes the rewarded ad's completion flag straight to the view model's onCloseRewarded.
 */
package com.melvonix.amany.ui.activities.main

class MainActivityRewardedCallback(private val activity: MainActivity) : (Boolean) -> Unit {

    override fun invoke(isComplete: Boolean) {
        activity.viewModel.onCloseRewarded(isComplete)
    }
}
