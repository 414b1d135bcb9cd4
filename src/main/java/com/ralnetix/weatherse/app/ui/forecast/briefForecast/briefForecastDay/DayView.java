/*
 * Receives one day's formatted forecast at a time: a day-name string resource, an icon resource,
 * the temperature and precipitation texts, and the day's Calendar.
 */
package com.ralnetix.weatherse.app.ui.forecast.briefForecast.briefForecastDay;

import java.util.Calendar;

public interface DayView {

    void addDay(int dayNameRes, int iconRes, String temperature, String precipitation, Calendar calendar);

}
