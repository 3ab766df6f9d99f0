package unnamed

import com.google.android.gms.ads.nativead.NativeAd
import com.melvonix.amany.model.ads.NativeAdLoader
import java.util.LinkedList
import kotlin.math.max
import kotlin.math.min

/**
 * Collects each loaded ad; completes once loaded and failed ads together reach the clamped count,
 * as the loader's failure listener does.
 */
class NativeAdLoadedListener(
    private val loader: NativeAdLoader,
    private val onComplete: (LinkedList<Any>) -> Unit
) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(ad: NativeAd) {
        loader.ads.add(ad)
        if (loader.ads.size + loader.failedCount >= max(1, min(5, loader.adsCount)))
            onComplete(loader.ads)
    }
}
