/*
 * Holds one day's sunrise and sunset as the Calendar objects it is given; the fields are final,
 * but the calendars stay mutable.
 */
package com.ralnetix.weatherse.data.astronomy;

import java.util.Calendar;

public class SunTimes {

    private final Calendar sunrise;
    private final Calendar sunset;

    public SunTimes(Calendar sunrise, Calendar sunset) {
        this.sunrise = sunrise;
        this.sunset = sunset;
    }

    public Calendar getSunrise() {
        return sunrise;
    }

    public Calendar getSunset() {
        return sunset;
    }
}
