/*
 * Starts loading the daily summaries that a DayView will receive.
 */
package com.ralnetix.weatherse.app.ui.forecast.briefForecast.briefForecastDay;

public interface DayLoader {

    void loadDays();
}
