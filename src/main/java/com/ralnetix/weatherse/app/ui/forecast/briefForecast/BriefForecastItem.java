package com.ralnetix.weatherse.app.ui.forecast.briefForecast;

import java.util.Calendar;

/**
 * One brief forecast row: texts already formatted for display, an icon and the row's time.
 */
public class BriefForecastItem {

    private final String time;
    private final int iconRes;
    private final String temperature;
    /**
     * An empty string means no precipitation.
     */
    private final String precipitation;
    private final Calendar calendar;

    public BriefForecastItem(String time, int iconRes, String temperature, String precipitation, Calendar calendar) {
        this.time = time;
        this.iconRes = iconRes;
        this.temperature = temperature;
        this.precipitation = precipitation;
        this.calendar = calendar;
    }

    public String getTime() {
        return time;
    }

    public int getWeatherIconResource() {
        return iconRes;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getPrecipitation() {
        return precipitation;
    }

    public Calendar getCalendar() {
        return calendar;
    }
}
