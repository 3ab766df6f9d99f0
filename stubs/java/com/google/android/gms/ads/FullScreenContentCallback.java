// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback: full-screen ad events,
// all no-ops here.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdShowedFullScreenContent() {}

    public void onAdDismissedFullScreenContent() {}

    public void onAdFailedToShowFullScreenContent(AdError adError) {}
}
