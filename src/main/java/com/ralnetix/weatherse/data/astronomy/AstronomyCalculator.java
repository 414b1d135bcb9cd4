/*
 * Computes official sunrise and sunset times with the SunriseSunsetCalculator library for a
 * location's latitude and longitude, always in the CET time zone, and wraps each pair in a
 * SunTimes. loadTimesForDays emits one result per day starting from the current day and works
 * lazily, once per subscription. loadTimesOnDate and the static computeSunTimes compute at call
 * time, and loadTodayTimes passes the current time to loadTimesOnDate. The private helpers build a
 * fresh calculator for each sunrise or sunset lookup.
 */
package com.ralnetix.weatherse.data.astronomy;

import com.ralnetix.weatherse.data.location.LocationEntity;

import com.luckycatlabs.sunrisesunset.SunriseSunsetCalculator;
import com.luckycatlabs.sunrisesunset.dto.Location;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func0;

import java.util.Calendar;
import java.util.Date;

public class AstronomyCalculator implements AstronomyProvider {

    @Override
    public Observable<SunTimes> loadTimesForDays(final LocationEntity locationEntity, final int numDays) {
        // Deferring means nothing is computed until subscription, and each subscriber starts its
        // days from its own subscribe time.
        return Observable.defer(new Func0<Observable<SunTimes>>() {
            @Override
            public Observable<SunTimes> call() {
                return loadTimes();
            }

            public Observable<SunTimes> loadTimes() {
                return Observable.create(new Observable.OnSubscribe<SunTimes>() {
                    @Override
                    public void call(Subscriber<? super SunTimes> subscriber) {
                        loadDays(subscriber);
                    }

                    public void loadDays(Subscriber<? super SunTimes> subscriber) {
                        // One calculator serves every day of the run, since only the date changes
                        // between iterations.
                        SunriseSunsetCalculator calculator = new SunriseSunsetCalculator(new Location(locationEntity.getLatitude(), locationEntity.getLongitude()), "CET");
                        Calendar now = Calendar.getInstance();

                        // A numDays of zero or less emits no items, only completion.
                        for (int i = 0; i < numDays; i++) {
                            // Stops producing days once the subscriber has gone.
                            if (subscriber.isUnsubscribed()) {
                                break;
                            }

                            SunTimes times = new SunTimes(calculator.getOfficialSunriseCalendarForDate(now), calculator.getOfficialSunsetCalendarForDate(now));
                            subscriber.onNext(times);

                            // Adding to the day of month rolls into the next month or year, so the
                            // last day of a month is followed by the first of the next.
                            now.add(Calendar.DAY_OF_MONTH, 1);
                        }

                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onCompleted();
                        }
                    }
                });
            }
        });
    }

    @Override
    public Observable<SunTimes> loadTodayTimes(LocationEntity location) {
        return loadTimesOnDate(location, Calendar.getInstance().getTime());
    }

    @Override
    public Observable<SunTimes> loadTimesOnDate(LocationEntity location, Date date) {
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        SunTimes times = new SunTimes(sunriseFor(latitude, longitude, calendar), sunsetFor(latitude, longitude, calendar));
        // Unlike loadTimesForDays, the times are computed here, at call time, and every subscriber
        // gets the same result.
        return Observable.just(times);
    }

    public static SunTimes computeSunTimes(LocationEntity location, Date date) {
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        return new SunTimes(sunriseFor(latitude, longitude, calendar), sunsetFor(latitude, longitude, calendar));
    }

    private static Calendar sunriseFor(double latitude, double longitude, Calendar calendar) {
        return createCalculator(latitude, longitude).getOfficialSunriseCalendarForDate(calendar);
    }

    private static Calendar sunsetFor(double latitude, double longitude, Calendar calendar) {
        return createCalculator(latitude, longitude).getOfficialSunsetCalendarForDate(calendar);
    }

    private static SunriseSunsetCalculator createCalculator(double latitude, double longitude) {
        return new SunriseSunsetCalculator(new Location(String.valueOf(latitude), String.valueOf(longitude)), "CET");
    }
}
