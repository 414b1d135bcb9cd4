/*
 * Draws the upper half of an oval as a thick stroke that grows from zero to a target angle, with
 * one line of text centred in the view. Callers set the arc colour, sweep ratio and text through
 * chained setters; startSweepAnimation then runs a SweepAnimation on this view. Each frame, that
 * animation writes sweepAngle and invalidates, so onDraw redraws the partial arc. onSizeChanged
 * derives the arc bounds and text position from the view size, and init sets up both paints once
 * per instance.
 */
package com.ralnetix.weatherse.app.ui.customViews;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import butterknife.BindString;
import butterknife.ButterKnife;

import com.ralnetix.weatherse.app.R;

/**
 * View to show the sun's progress along an arc, with a short text in the view.
 */
public class SunView extends View {

    /**
     * The bounds of the full oval; its box is about twice the view height, so only its upper half
     * lies inside the view.
     */
    private final RectF arcBounds = new RectF();
    private final Paint arcPaint = new Paint();
    private final Paint textPaint = new Paint();
    /**
     * Resolved from resources when init calls ButterKnife.bind.
     */
    @BindString(R.string.hours)
    String hoursString;
    @BindString(R.string.minutes_left)
    String minutesLeftString;
    private String text;
    /**
     * The angle currently drawn, in degrees. SweepAnimation writes it each frame; it is 0 until an
     * animation runs, so no arc shows before then.
     */
    private float sweepAngle = 0f;
    /**
     * The angle the animation grows to; 180 is the whole half-oval unless setSweepRatio changes
     * it.
     */
    private float targetSweep = 180f;
    /**
     * Length of the sweep in milliseconds.
     */
    private int animationDuration = 5000;
    /**
     * The text anchor set in onSizeChanged; x is the horizontal centre because textPaint is
     * centre-aligned.
     */
    private int textX;
    private int textY;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SunView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public SunView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SunView(Context context) {
        super(context);
        init();
    }

    public SunView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SunView startSweepAnimation() {
        // The animation starts itself on this view, so the object need not be kept. It captures
        // targetSweep now, so a later setSweepRatio does not change a sweep that is already
        // running.
        new SweepAnimation(targetSweep, animationDuration);
        return this;
    }

    /**
     * Set the color to use for the sun arc.
     *
     * @param color a color resource id.
     * @return this view.
     */
    public SunView setArcColor(int color) {
        // The argument is looked up as a resource id, not used as a colour value.
        arcPaint.setColor(getResources().getColor(color));
        return this;
    }

    /**
     * Set the ratio (between 0f and 1f) of the sweep angle, which represents the progress of the
     * sun along the arc.
     *
     * @param ratio the ratio of where the sun is.
     * @return this view.
     */
    public SunView setSweepRatio(float ratio) {
        // Maps progress onto half a circle: a ratio of 0.5 gives 90°, which brings the arc to the
        // top centre.
        targetSweep = ratio * 180f;
        return this;
    }

    /**
     * A short text to show in the view.
     *
     * @param text text to show.
     * @return this view.
     */
    public SunView setText(String text) {
        this.text = text;
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        /* draw arc. */
        super.onDraw(canvas);
        // Starts at -180°, the left end, and sweeps clockwise; a 180° sweep traces the whole upper
        // half to the right end.
        canvas.drawArc(arcBounds, -180, sweepAngle, false, arcPaint);
        //Draw text.
        canvas.drawText(text, textX, textY, textPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        float orgX = 0;
        float orgY = 0;
        // The stroke is centred on the path, so an inset of half its width keeps it inside the
        // view; a 15 dp stroke gives a 7.5 dp inset.
        float margin = arcPaint.getStrokeWidth() / 2f;
        // The oval is twice the view height tall, so its widest line sits near the bottom edge and
        // its top half fills the view.
        arcBounds.set(orgX + margin, orgY + margin, w - margin, h * 2 - margin);
        this.textX = w / 2;
        // ascent is negative, so subtracting the mean of descent and ascent lowers the baseline
        // until the glyphs centre on h/2; with ascent -30 and descent 8, the baseline is h/2 + 11.
        this.textY = (int) ((h / 2) - ((textPaint.descent() + textPaint.ascent()) / 2));
    }

    private void init() {
        ButterKnife.bind(this);
        Resources res = getResources();
        arcPaint.setColor(res.getColor(android.R.color.holo_orange_dark));
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.BUTT);
        // 15 dp converted to pixels for this display, for example 45 px at density 3.
        arcPaint.setStrokeWidth(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                        res.getDisplayMetrics()));

        // The text takes the theme's primary text colour, or black if the theme does not define
        // it.
        int[] attrs = {android.R.attr.textColorPrimary};
        TypedArray a = getContext().obtainStyledAttributes(attrs);
        textPaint.setColor(a.getColor(0, Color.BLACK));
        a.recycle();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(res.getDimensionPixelSize(R.dimen.text_size_body_1));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * An inner class rather than a static one, because it writes the outer sweepAngle and calls
     * the outer invalidate.
     */
    private class SweepAnimation extends Animation {

        private final float startValue;
        private float endValue = 180f;

        public SweepAnimation(float endValue, long duration) {
            startValue = 0f;
            this.endValue = endValue;
            setDuration(duration);
            setInterpolator(new AccelerateDecelerateInterpolator());
            // Starting from the constructor means creating the object is enough to run it.
            startAnimation(this);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // interpolatedTime runs from 0 to 1 along an accelerate-decelerate curve; with
            // endValue 90, a value of 0.5 draws 45°.
            sweepAngle = startValue + (endValue * interpolatedTime);
            invalidate();
        }

    }

}
