// Stand-in for the Google Mobile Ads SDK's NativeAd: the assets of one native ad (the stand-in
// AdLoader makes test instances) and the listener that receives loaded ads.
package com.google.android.gms.ads.nativead;

import android.net.Uri;
import java.util.List;

public abstract class NativeAd {

    public abstract List<Image> getImages();

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    /** The ad's icon, or null when it has none. */
    public abstract Image getIcon();

    public abstract static class Image {
        public abstract Uri getUri();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
