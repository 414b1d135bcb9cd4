/*
 * Display calls from HourPresenter: the day header first, then hour rows.
 */
package com.ralnetix.weatherse.app.ui.forecast.briefForecast.briefForecastHour;

public interface HourListView {

    void showHeader(int dayForecastTitle, String sunrise, String sunset);

    void showForecast(BriefHourForecast hourForecast);
}
