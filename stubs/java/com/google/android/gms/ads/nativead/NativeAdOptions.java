// Stand-in for the Google Mobile Ads SDK's NativeAdOptions: holds the options the Builder sets
// (the stand-in AdLoader does not need them).
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {

    public static final int NATIVE_MEDIA_ASPECT_RATIO_SQUARE = 4;

    /**
     * No getters expose these, unlike the SDK's getMediaAspectRatio() and
     * shouldReturnUrlsForImageAssets().
     */
    private final boolean returnUrlsForImageAssets;
    private final int mediaAspectRatio;

    private NativeAdOptions(boolean returnUrlsForImageAssets, int mediaAspectRatio) {
        this.returnUrlsForImageAssets = returnUrlsForImageAssets;
        this.mediaAspectRatio = mediaAspectRatio;
    }

    public static final class Builder {
        private boolean returnUrlsForImageAssets;
        private int mediaAspectRatio;

        public Builder setReturnUrlsForImageAssets(boolean returnUrls) {
            returnUrlsForImageAssets = returnUrls;
            return this;
        }

        public Builder setMediaAspectRatio(int aspectRatio) {
            mediaAspectRatio = aspectRatio;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(returnUrlsForImageAssets, mediaAspectRatio);
        }
    }
}
