/*
 * Holds one hour's row of the brief forecast: the values BriefForecastItem keeps, plus a
 * preformatted wind text that the hour list adapter puts in the row's wind field.
 */
package com.ralnetix.weatherse.app.ui.forecast.briefForecast.briefForecastHour;

import com.ralnetix.weatherse.app.ui.forecast.briefForecast.BriefForecastItem;

import java.util.Calendar;

public class BriefHourForecast extends BriefForecastItem {

    private final String wind;


    public BriefHourForecast(String time,
                             int weatherIconResource,
                             String temperature,
                             String precipitation, Calendar calendar, String wind) {
        super(time, weatherIconResource, temperature, precipitation, calendar);
        this.wind = wind;
    }



    public String getWind() {
        return wind;
    }
}
