// Stand-in for the Google Mobile Ads SDK's banner AdView: a plain View (inflatable from XML)
// whose loadAd() answers on the main looper with a test banner (a grey box reading "Test ad")
// or, with MobileAds.setTestNoFill(true), with a "No fill" failure.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class AdView extends View {

    private final Paint boxPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AdListener adListener;
    private boolean loaded;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        boxPaint.setColor(0xFFCCCCCC);
        textPaint.setColor(0xFF444444);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    /**
     * Ignores the request and needs no ad size or unit ID, unlike the SDK, which refuses to load
     * until both are set.
     */
    public void loadAd(AdRequest request) {
        MobileAds.answerLoad(() -> {
            loaded = true;
            invalidate();
            System.out.println("[ads] banner loaded");
            if (adListener != null) adListener.onAdLoaded();
        }, error -> {
            if (adListener != null) adListener.onAdFailedToLoad(error);
        });
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    /**
     * Always asks for 320 by 50 dp, where the SDK sizes the view from its ad size.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (320 * density), widthMeasureSpec),
                resolveSize((int) (50 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!loaded) return;
        canvas.drawRect(0, 0, getWidth(), getHeight(), boxPaint);
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText("Test ad", getWidth() / 2f, y, textPaint);
    }
}
