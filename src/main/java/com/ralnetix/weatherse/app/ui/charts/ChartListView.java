package com.ralnetix.weatherse.app.ui.charts;

import com.github.mikephil.charting.data.LineData;

/**
 * Common interface for views that show forecasts.
 */
public interface ChartListView {


    /**
     * Callbacks that ChartListPresenterImpl makes into ChartListFragment while loading forecast
     * charts.
     */
    void addChart(LineData data);

    void setLoading(boolean show);

    void showError();
}
