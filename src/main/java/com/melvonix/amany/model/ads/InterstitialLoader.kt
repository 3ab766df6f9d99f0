package com.melvonix.amany.model.ads

import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.melvonix.amany.R

/**
 * The first load starts at construction, so an ad may be ready by the first show().
 */
class InterstitialLoader(val activity : FragmentActivity) {

    var interstitialAd : InterstitialAd? = null
    var lastShownTime = 0L
    var lastLoadTime = 0L
    var loadFailed = false

    init {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(activity, activity.getString(R.string.key_admob_interstitial),
            adRequest, InterstitialLoadCallback(this))
    }

    fun show() {
        // Reloads once the last successful load is 60,000 ms or more old, or after a failure.
        if (System.currentTimeMillis() - lastLoadTime >= 60 * 1000 || loadFailed) {
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(activity, activity.getString(R.string.key_admob_interstitial),
                adRequest, InterstitialLoadCallback(this))
        }
        // At most one show per minute; the current ad, if not shown yet, is shown even while a
        // reload is pending.
        if (System.currentTimeMillis() - lastShownTime >= 60 * 1000) {
            interstitialAd?.let {
                it.show(activity)
                lastShownTime = System.currentTimeMillis()
                // An ad shows only once, so the next show needs a new one, loaded from now on.
                interstitialAd = null
                InterstitialAd.load(activity, activity.getString(R.string.key_admob_interstitial),
                    AdRequest.Builder().build(), InterstitialLoadCallback(this))
            }
        }
    }

}
