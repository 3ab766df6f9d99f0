/*
 * Loads a rewarded ad for the given activity and shows it as soon as it arrives, handing this
 * object to RewardEarnedListener as the show's reward listener. The result goes to the onConsumed
 * callback passed to load. rewardEarned is cleared at the start of each load, so a previous ad's
 * reward does not carry over.
 */
package com.melvonix.amany.model.ads

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.melvonix.amany.R
import unnamed.RewardEarnedListener

class ConsumableRewarded(val activity : Activity) {

    /**
     * Held only between a successful load and dismissal; it is cleared on a failed load and after
     * dismissal.
     */
    var rewardedAd : RewardedAd? = null
    var rewardEarned = false

    fun load(onConsumed : (Boolean) -> Unit) {
        rewardEarned = false
        val adRequest = AdRequest.Builder().build()
        RewardedAd.load(activity, activity.getString(R.string.key_admob_rewarded_video),
            adRequest, object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    rewardedAd = null
                    onConsumed(false)
                }

                override fun onAdLoaded(loaded: RewardedAd) {
                    rewardedAd = loaded
                    rewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdShowedFullScreenContent() {}
                        override fun onAdDismissedFullScreenContent() {
                            // onConsumed runs on dismissal, receiving whether a reward was earned
                            // before the ad was dropped; a failed load or show reports false.
                            onConsumed(rewardEarned)
                            // Because the ad is dropped after dismissal, a later show needs a new
                            // load call.
                            rewardedAd = null
                        }
                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            // Unlike dismissal, this path leaves rewardedAd set.
                            onConsumed(false)
                        }
                    }
                    val listener = RewardEarnedListener(this@ConsumableRewarded)
                    // The ad is shown right inside the load callback, so load both fetches and
                    // displays it.
                    rewardedAd?.show(activity, listener) ?: run { rewardEarned = false }
                }
            }
        )
    }

}
