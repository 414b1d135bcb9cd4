package com.ralnetix.weatherse.app.ui.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.util.AttributeSet;
import android.view.View;

import com.ralnetix.weatherse.app.R;

/**
 * Circle color view, so colors show as circles.
 */
public class CircleColorView extends View {

    private Paint fillPaint;

    private Paint strokePaint;

    private int radius;

    public CircleColorView(Context context) {
        super(context);
        initPaints();
    }

    public CircleColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
        readAttributes(attrs);
    }

    public CircleColorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
        readAttributes(attrs);
    }

    /**
     * Both paints must exist before readAttributes, because it sets the fill colour on fillPaint.
     */
    private void initPaints() {
        this.fillPaint = new Paint();
        fillPaint.setStyle(Style.FILL);
        fillPaint.setAntiAlias(true);

        // A 2 px black outline drawn over the fill.
        this.strokePaint = new Paint();
        strokePaint.setStyle(Style.STROKE);
        strokePaint.setColor(Color.BLACK);
        strokePaint.setStrokeWidth(2);
        strokePaint.setAntiAlias(true);
    }

    /**
     * The circleColor attribute holds the circle colour, defaulting to black. The
     * one-argument constructor skips this, so fillPaint keeps the Paint default colour.
     */
    private void readAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CircleColorView);
        final int color = a.getColor(R.styleable.CircleColorView_circleColor, Color.BLACK);
        fillPaint.setColor(color);
        a.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        // Half the shorter side, so the circle fits the view. A 40x60 view gives radius 20 with
        // the centre at (20, 20), which places the circle in the top-left square. Until the first
        // size change the radius is 0.
        radius = Math.min(w, h) / 2;
        super.onSizeChanged(w, h, oldW, oldH);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(radius, radius, radius, fillPaint);
        // The 2 px stroke is centred on radius - 1, so its outer edge reaches exactly radius and
        // stays inside the view bounds.
        canvas.drawCircle(radius, radius, radius - 1, strokePaint);
    }

    /**
     * Set the color of the circle.
     *
     * @param color color of the circle.
     */
    public void setColor(int color) {
        fillPaint.setColor(color);
        // Redraw needed because the colour lives only in the paint.
        invalidate();
    }

    /**
     * Get the color of the circle.
     *
     * @return color of the circle.
     */
    public int getColor() {
        return fillPaint.getColor();
    }

}
