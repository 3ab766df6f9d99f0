// Stand-in for the Google Mobile Ads SDK's RewardedAd: load() answers on the main looper with a
// test ad (or "No fill" under MobileAds.setTestNoFill(true)); show() posts "showed", the reward
// (1 "reward") and "dismissed", in that order.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public final class RewardedAd {

    private FullScreenContentCallback fullScreenContentCallback;

    private RewardedAd() {}

    public static void load(Context context, String adUnitId, AdRequest request,
            final RewardedAdLoadCallback callback) {
        MobileAds.answerLoad(() -> callback.onAdLoaded(new RewardedAd()), callback::onAdFailedToLoad);
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void show(Activity activity, final OnUserEarnedRewardListener listener) {
        MobileAds.showFullScreen("rewarded", this::getFullScreenContentCallback, () -> {
            if (listener != null) listener.onUserEarnedReward(new RewardItem(1, "reward"));
        });
    }
}
