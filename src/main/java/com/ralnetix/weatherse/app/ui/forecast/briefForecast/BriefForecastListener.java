/*
 * Callbacks a brief forecast list uses to ask its host to open a detailed or an hourly forecast
 * for a given day.
 */
package com.ralnetix.weatherse.app.ui.forecast.briefForecast;

import java.util.Calendar;

public interface BriefForecastListener {

    void showDetailedForecast(Calendar calendar);

    void showHourForecast(Calendar calendar);
}
