// Stand-in for the Google Mobile Ads SDK's MobileAds (not served by the registry): initialize()
// just reports completion on the main looper; setTestNoFill() is a test switch of this stand-in
// only, making every ad load in the stand-in answer "No fill".
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import java.util.function.Consumer;
import java.util.function.Supplier;

public final class MobileAds {

    private static volatile boolean testNoFill;

    private MobileAds() {}

    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onInitializationComplete(new InitializationStatus() {});
        });
    }

    /** Test switch (stand-in only): true makes every later load fail with "No fill". */
    public static void setTestNoFill(boolean noFill) {
        testNoFill = noFill;
    }

    /**
     * Answers one ad load of the stand-in on the main looper: runs [fill], or, under the test
     * switch, hands [noFill] a "No fill" error.
     */
    public static void answerLoad(final Runnable fill, final Consumer<LoadAdError> noFill) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (testNoFill) noFill.accept(new LoadAdError(3, "No fill"));
            else fill.run();
        });
    }

    /**
     * Shows one full-screen ad of the stand-in, each step a message on the main looper: reports
     * it and calls "showed", then runs [during] when given, then calls "dismissed"; the content
     * callback is read at each step.
     */
    public static void showFullScreen(String kind, final Supplier<FullScreenContentCallback> callback,
            final Runnable during) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            System.out.println("[ads] " + kind + " shown");
            FullScreenContentCallback showed = callback.get();
            if (showed != null) showed.onAdShowedFullScreenContent();
        });
        if (during != null) handler.post(during);
        handler.post(() -> {
            FullScreenContentCallback dismissed = callback.get();
            if (dismissed != null) dismissed.onAdDismissedFullScreenContent();
        });
    }
}
