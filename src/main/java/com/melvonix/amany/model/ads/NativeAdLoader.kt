/*
 * Requests between one and five native ads in one AdLoader call and hands the shared ads list to
 * onComplete. Failures are counted in failedCount, and once they reach the requested count,
 * onComplete receives whatever ads holds. Loaded ads go through NativeAdLoadedListener, which is
 * given this loader and the callback.
 */
package com.melvonix.amany.model.ads

import android.content.Context
import androidx.annotation.IntRange
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.melvonix.amany.R
import java.util.LinkedList
import kotlin.math.max
import kotlin.math.min
import unnamed.NativeAdLoadedListener

class NativeAdLoader(val context : Context, @IntRange(from = 1, to = 5) val adsCount : Int) {

    var failedCount = 0
    val ads = LinkedList<Any>()

    fun load(onComplete : (LinkedList<Any>) -> Unit) {
        val builder = AdLoader.Builder(context,
            context.resources.getString(R.string.key_admob_native))
        val adListener = object : AdListener() {
            override fun onAdFailedToLoad(error : LoadAdError) {
                failedCount++
                val loadCount = max(1, min(5, adsCount))
                if (failedCount >= loadCount) onComplete(ads)
            }
        }
        val adOptions = NativeAdOptions.Builder().setReturnUrlsForImageAssets(true)
            .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_SQUARE).build()
        val loader = builder.forNativeAd(NativeAdLoadedListener(this, onComplete))
            .withAdListener(adListener).withNativeAdOptions(adOptions).build()
        // adsCount is clamped to 1..5 here and in the failure check, so adsCount 8 requests 5 ads
        // and completes after 5 failures.
        loader.loadAds(AdRequest.Builder().build(), max(1, min(5, adsCount)))
    }

}
