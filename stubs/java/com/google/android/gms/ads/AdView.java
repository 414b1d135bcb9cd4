// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdView (no registry here serves
// play-services-ads): a plain 50dp high light grey box that shows where the banner sits; it reads
// "Ad" from loadAd until destroy.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AdRequest request;

    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xDD, 0xDD, 0xDD));
        textPaint.setColor(Color.rgb(0x33, 0x33, 0x33));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(20 * getResources().getDisplayMetrics().density);
    }

    /**
     * Needs no ad size or ad unit id and fetches nothing, while Google's AdView throws if those
     * are unset.
     */
    public void loadAd(AdRequest request) {
        this.request = request;
        invalidate();
    }

    public void destroy() {
        request = null;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(50 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (request != null) {
            canvas.drawText("Ad", getWidth() / 2f,
                    (getHeight() - textPaint.ascent() - textPaint.descent()) / 2f, textPaint);
        }
    }
}
