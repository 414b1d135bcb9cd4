// Stand-in for MPAndroidChart (v2 API): com.github.mikephil.charting.charts.LineChart.
// A plain view that draws each data set as a polyline in its colour and width, entries placed by
// x-index over the x-values, with the left axis and the x-values as small labels. It draws no
// legend, right axis, description, grid background, circles or values, and has no gestures.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class LineChart extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private LineData data;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    public void setData(LineData data) {
        this.data = data;
    }

    public LineData getData() {
        return data;
    }

    public void setDescription(String description) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setHighlightEnabled(boolean enabled) {
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float gap = 4 * density;
        RectF area = new RectF(getPaddingLeft() + gap, getPaddingTop() + gap,
                getWidth() - getPaddingRight() - gap, getHeight() - getPaddingBottom() - gap);
        // With no data or no x-values this stub draws nothing, where MPAndroidChart's chart writes
        // its no-data text instead.
        if (data == null || data.getXVals().isEmpty()) {
            return;
        }
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry entry : set.getYVals()) {
                min = Math.min(min, entry.getVal());
                max = Math.max(max, entry.getVal());
            }
        }
        if (min > max || axisLeft.isStartAtZeroEnabled()) {
            min = Math.min(min, 0);
            max = Math.max(max, 0);
        }
        if (min == max) {
            min -= 1;
            max += 1;
        }
        if (xAxis.isEnabled()) {
            // The x-axis labels go below the plot here, while MPAndroidChart's XAxis sits at the
            // top unless its position is set.
            area.bottom -= xAxis.getTextSize() + gap;
        }
        if (axisLeft.isEnabled()) {
            area.top += axisLeft.getTextSize() / 2;
            textPaint.setTextSize(axisLeft.getTextSize());
            float widest = 0;
            // The stub labels the y-axis at five fixed, unrounded quarters of the range, while
            // MPAndroidChart picks rounded intervals for its labels.
            for (int k = 0; k <= 4; k++) {
                widest = Math.max(widest, textPaint.measureText(axisLeft.getFormattedLabel(min + (max - min) * k / 4)));
            }
            area.left += gap + widest;
            drawLeftAxis(canvas, area, min, max, gap);
        }
        if (xAxis.isEnabled()) {
            drawXAxis(canvas, area, gap);
        }
        for (LineDataSet set : data.getDataSets()) {
            path.reset();
            List<Entry> entries = set.getYVals();
            for (int k = 0; k < entries.size(); k++) {
                float x = xPosition(entries.get(k).getXIndex(), area);
                float y = area.bottom - (entries.get(k).getVal() - min) / (max - min) * area.height();
                if (k == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            linePaint.setColor(set.getColor());
            // No limits apply to the width here, while MPAndroidChart clamps a line width to
            // 0.2–10 dp.
            linePaint.setStrokeWidth(set.getLineWidth() * density);
            canvas.drawPath(path, linePaint);
        }
    }

    private void drawLeftAxis(Canvas canvas, RectF area, float min, float max, float gap) {
        textPaint.setColor(axisLeft.getTextColor());
        textPaint.setTextAlign(Paint.Align.RIGHT);
        linePaint.setStrokeWidth(1);
        linePaint.setColor(Color.LTGRAY);
        for (int k = 0; k <= 4; k++) {
            float value = min + (max - min) * k / 4;
            float y = area.bottom - area.height() * k / 4;
            if (axisLeft.isDrawGridLinesEnabled()) {
                canvas.drawLine(area.left, y, area.right, y, linePaint);
            }
            canvas.drawText(axisLeft.getFormattedLabel(value), area.left - gap, y + axisLeft.getTextSize() / 3, textPaint);
        }
        if (axisLeft.isDrawAxisLineEnabled()) {
            canvas.drawLine(area.left, area.top, area.left, area.bottom, linePaint);
        }
    }

    private void drawXAxis(Canvas canvas, RectF area, float gap) {
        List<String> xVals = data.getXVals();
        textPaint.setColor(xAxis.getTextColor());
        textPaint.setTextSize(xAxis.getTextSize());
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setStrokeWidth(1);
        linePaint.setColor(Color.LTGRAY);
        float widest = 0;
        for (String label : xVals) {
            widest = Math.max(widest, textPaint.measureText(label));
        }
        // Every step-th label is drawn, so neighbouring labels do not overlap.
        int step = Math.max(1, (int) Math.ceil((widest + gap) * xVals.size() / Math.max(1, area.width())));
        for (int i = 0; i < xVals.size(); i += step) {
            float x = xPosition(i, area);
            if (xAxis.isDrawGridLinesEnabled()) {
                canvas.drawLine(x, area.top, x, area.bottom, linePaint);
            }
            float half = textPaint.measureText(xVals.get(i)) / 2;
            canvas.drawText(xVals.get(i), Math.max(half, Math.min(getWidth() - half, x)),
                    area.bottom + gap + xAxis.getTextSize(), textPaint);
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            canvas.drawLine(area.left, area.bottom, area.right, area.bottom, linePaint);
        }
    }

    private float xPosition(int xIndex, RectF area) {
        int count = data.getXVals().size();
        return count > 1 ? area.left + xIndex * area.width() / (count - 1) : area.centerX();
    }
}
