/*
 * Writes interstitial load results back into an InterstitialLoader: a loaded ad is stored with its
 * load time and clears loadFailed, while a failure only sets loadFailed and leaves any earlier ad
 * in place.
 */
package com.melvonix.amany.model.ads

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialLoadCallback(private val loader: InterstitialLoader)
    : InterstitialAdLoadCallback() {

    override fun onAdLoaded(loaded: InterstitialAd) {
        loader.interstitialAd = loaded
        loader.loadFailed = false
        loader.lastLoadTime = System.currentTimeMillis()
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        loader.loadFailed = true
    }

}
