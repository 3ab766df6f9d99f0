// Stand-in for the Google Mobile Ads SDK's InterstitialAd: load() answers on the main looper
// with a test ad (or "No fill" under MobileAds.setTestNoFill(true)); show() just reports it. As
// with the SDK, an ad shows once: a second show() of the same ad is refused.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public final class InterstitialAd {

    private boolean shown;

    private InterstitialAd() {}

    public static void load(Context context, String adUnitId, AdRequest request,
            final InterstitialAdLoadCallback callback) {
        MobileAds.answerLoad(() -> callback.onAdLoaded(new InterstitialAd()), callback::onAdFailedToLoad);
    }

    public void show(Activity activity) {
        final boolean again = shown;
        shown = true;
        new Handler(Looper.getMainLooper()).post(() -> System.out.println(again
                ? "[ads] interstitial refused: this ad was already shown" : "[ads] interstitial shown"));
    }
}
