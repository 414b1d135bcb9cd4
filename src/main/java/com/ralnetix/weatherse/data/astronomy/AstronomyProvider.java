/*
 * Declares the sources of sunrise and sunset times for a location: several consecutive days, the
 * current day, or a given date.
 */
package com.ralnetix.weatherse.data.astronomy;

import com.ralnetix.weatherse.data.location.LocationEntity;

import rx.Observable;

import java.util.Date;

public interface AstronomyProvider {

    Observable<SunTimes> loadTimesForDays(LocationEntity location, int numDays);

    Observable<SunTimes> loadTodayTimes(LocationEntity location);

    Observable<SunTimes> loadTimesOnDate(LocationEntity location, Date date);

}
