// Stand-in for the Google Mobile Ads SDK's native-ad AdLoader: loadAds(request, n) posts n test
// native ads ("Test ad <k>") to the native-ad listener on the main looper, or, with
// MobileAds.setTestNoFill(true), one "No fill" failure per requested ad to the AdListener.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.Uri;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import java.util.Collections;
import java.util.List;

public final class AdLoader {

    /** Numbers the test ads over the whole process, so every headline is different. */
    private static int adCounter;

    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;

    private AdLoader(NativeAd.OnNativeAdLoadedListener nativeListener, AdListener adListener) {
        this.nativeListener = nativeListener;
        this.adListener = adListener;
    }

    public void loadAds(AdRequest request, int count) {
        for (int i = 0; i < count; i++) {
            MobileAds.answerLoad(() -> {
                int k = ++adCounter;
                System.out.println("[ads] native ad " + k + " delivered");
                if (nativeListener != null) nativeListener.onNativeAdLoaded(testAd(k));
            }, error -> {
                if (adListener != null) adListener.onAdFailedToLoad(error);
            });
        }
    }

    private static NativeAd testAd(final int k) {
        // "about:blank" is a valid Uri that image loaders have no loader for, so they fail quietly.
        final NativeAd.Image image = new NativeAd.Image() {
            @Override
            public Uri getUri() {
                return Uri.parse("about:blank");
            }
        };
        return new NativeAd() {
            @Override
            public List<NativeAd.Image> getImages() {
                return Collections.singletonList(image);
            }

            @Override
            public String getHeadline() {
                return "Test ad " + k;
            }

            @Override
            public String getBody() {
                return "A plain test ad from the ads stand-in.";
            }

            @Override
            public String getCallToAction() {
                return "Open";
            }

            @Override
            public NativeAd.Image getIcon() {
                return null;
            }
        };
    }

    public static final class Builder {
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {}

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(nativeListener, adListener);
        }
    }
}
