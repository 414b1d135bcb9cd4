package com.ralnetix.weatherse.app.ui.charts;

import com.ralnetix.weatherse.search.Location;

/**
 * Controller between weather data and views showing weather.
 */
public interface ChartListPresenter {

    /**
     * Implemented by ChartListPresenterImpl, which ChartListFragment creates on each attach.
     */
    void unsubscribe();

    void loadWeather(Location location);
}
