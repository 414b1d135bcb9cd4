package com.ralnetix.weatherse.app.ui.charts;

import com.github.mikephil.charting.d.i;

/**
 * Common interface for views that show forecasts.
 */
public interface ChartListView {


    /**
     * Callbacks that ChartListPresenterImpl makes into ChartListFragment while loading forecast
     * charts.
     */
    void addChart(i data);

    void setLoading(boolean show);

    void showError();
}
