/*
 * Starts loading for a chosen date; HourPresenter implements it.
 */
package com.ralnetix.weatherse.app.ui.forecast.briefForecast.briefForecastHour;

import java.util.Calendar;

public interface HourSelectListener {
    void onHourSelected(Calendar calendar);
}
