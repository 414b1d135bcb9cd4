/*
 * Feeds a RecyclerView with one header row at position 0 and then one chart card per LineData, so
 * adapter position p shows charts[p-1] under headers[p-1]. Charts are appended one at a time
 * through addChart and dropped together through clearCharts. Each bind sets the data and then
 * restyles the chart, its axes and its first data set, using colours and a text size read once in
 * the constructor.
 */
package com.ralnetix.weatherse.app.ui.charts;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.ralnetix.weatherse.app.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter for showing all weather charts.
 */
public class ChartCardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Not final because clearCharts swaps in a new list.
     */
    private List<LineData> charts;
    private final int primaryTextColor;
    private final int accentColor;
    private final float textSize;
    private final String[] headers;

    public ChartCardsAdapter(Context context) {
        charts = new ArrayList<>(10);
        Resources resources = context.getResources();
        TypedArray typedArray = context.obtainStyledAttributes(new int[]{
                android.R.attr.textColorPrimary,
                R.attr.colorPrimary
        });
        // Indexes 0 and 1 follow the order of the attribute array, and a missing attribute falls
        // back to black or red. The colorPrimary value is kept as accentColor and colours the
        // line.
        primaryTextColor = typedArray.getColor(0, Color.BLACK);
        accentColor = typedArray.getColor(1, Color.RED);
        typedArray.recycle();
        // A pixel size read from the dimension resource, applied to each axis through styleAxis.
        textSize = resources.getDimensionPixelSize(R.dimen.text_size_charts);
        // Must hold at least one entry per chart, since onBindViewHolder indexes it by chart
        // position.
        headers = resources.getStringArray(R.array.chart_headers);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // View type 0 is the header and 1 a chart card, matching getItemViewType. Any other type
        // would return a null holder.
        switch (viewType) {
            case 0:
                View headerView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_list_chart_header, parent, false);
                holder = new HeaderViewHolder(headerView);
                break;
            case 1:
                View chartView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_list_chart_item, parent, false);
                holder = new ChartViewHolder(chartView);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ChartViewHolder) {
            // Shifts past the header row. For example, adapter position 3 reads charts.get(2) and
            // headers[2].
            position -= 1;
            ChartViewHolder chartViewHolder = (ChartViewHolder) holder;
            chartViewHolder.header.setText(headers[position]);
            chartViewHolder.chart.setData(charts.get(position));
            chartViewHolder.chart.invalidate();
            // Styling follows setData because styleDataSet needs the chart's first data set.
            // Header holders need no binding at all.
            styleChart(chartViewHolder.chart);
            LineDataSet dataSet = chartViewHolder.chart.getData().getDataSetByIndex(0);
            styleDataSet(dataSet);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty adapter still reports one row.
        return charts.size() + 1;
    }

    /**
     * Add a new chart to the adapter.
     *
     * @param chart the new chart data to add to the adapter.
     */
    public void addChart(LineData chart) {
        charts.add(chart);
        // The position is the new size because of the header offset. The first chart added makes
        // the size 1, and it appears at adapter position 1.
        notifyItemInserted(charts.size());
    }

    /**
     * Clear all chart data from the adapter.
     */
    public void clearCharts() {
        // The size is taken before the swap so notifyItemRangeRemoved(0, size) gets the old count;
        // an empty adapter does nothing.
        int size = charts.size();
        if (size > 0) {
            charts = new ArrayList<>(10);
            notifyItemRangeRemoved(0, size);
        }
    }

    private void styleChart(LineChart chart) {
        chart.setDescription("");
        chart.setDrawGridBackground(false);
        chart.setTouchEnabled(false);
        chart.setBackgroundColor(Color.TRANSPARENT);
        chart.setHighlightEnabled(false);
        chart.getLegend().setEnabled(false);
        styleAxes(chart);
    }

    private void styleAxes(LineChart chart) {
        YAxis leftAxis = chart.getAxisLeft();
        // The left axis range follows the data rather than starting at zero.
        leftAxis.setStartAtZero(false);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setValueFormatter(new DecimalAxisFormatter());
        styleAxis(leftAxis);

        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        styleAxis(xAxis);

        // Only the left axis shows values.
        chart.getAxisRight().setEnabled(false);

    }

    private void styleAxis(com.github.mikephil.charting.components.AxisBase axis) {
        axis.setTextColor(primaryTextColor);
        axis.setTextSize(textSize);
    }

    private void styleDataSet(LineDataSet dataSet) {
        dataSet.setDrawCircles(false);
        dataSet.setColor(accentColor);
        dataSet.setLineWidth(2f);
        dataSet.setDrawValues(false);
    }

    class ChartViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.card_header)
        TextView header;

        @BindView(R.id.chart)
        LineChart chart;

        public ChartViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class DecimalAxisFormatter implements com.github.mikephil.charting.utils.ValueFormatter {

        /**
         * These formatters belong to each instance, and styleAxes creates a new instance on every
         * bind.
         */
        NumberFormat oneDecimalFormat = new DecimalFormat("#0.0");
        NumberFormat wholeFormat = new DecimalFormat("#0");

        @Override
        public String getFormattedValue(float value) {
            String text;
            // Zero is always "0", whole values drop the decimals and other values keep one. For
            // example, 12.0 gives "12" and 12.34 gives "12.3".
            if (value == 0) {
                text = "0";
            } else if (value % 1 == 0) {
                text = wholeFormat.format(value);
            } else {
                text = oneDecimalFormat.format(value);
            }
            return text;
        }
    }
}
