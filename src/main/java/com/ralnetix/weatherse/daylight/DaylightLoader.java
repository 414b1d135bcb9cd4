/*
 * Turns sun times from an AstronomyProvider into DaylightTimes streams for a Location. Each public
 * method converts the Location with LocationMapper.toEntity, asks the provider for an Observable
 * of SunTimes, and passes it through mapToDaylight, so the three methods differ only in which
 * provider query runs. The scheduler providers go straight to SubscriptionPresenter, and none of
 * these methods applies them to the returned Observable.
 */
package com.ralnetix.weatherse.daylight;

import com.ralnetix.weatherse.data.astronomy.AstronomyProvider;
import com.ralnetix.weatherse.data.astronomy.SunTimes;
import com.ralnetix.weatherse.search.Location;
import com.ralnetix.weatherse.search.LocationMapper;
import com.ralnetix.weatherse.scheduler.ObserveSchedulerProvider;
import com.ralnetix.weatherse.scheduler.SubscribeSchedulerProvider;

import java.util.Date;

import rx.Observable;
import rx.functions.Func1;

public class DaylightLoader extends com.ralnetix.weatherse.presenter.SubscriptionPresenter<DaylightTimes> {

    public DaylightLoader(SubscribeSchedulerProvider subSched, ObserveSchedulerProvider obsSched, AstronomyProvider repository) {
        super(subSched, obsSched);
        this.repository = repository;
    }

    /**
     * Set once in the constructor and used by every load method.
     */
    private AstronomyProvider repository;

    /**
     * numDays is passed through unchanged, so the accepted range is whatever the provider
     * accepts.
     */
    public Observable<DaylightTimes> loadForDays(Location location, int numDays) {
        return mapToDaylight(repository.loadTimesForDays(LocationMapper.toEntity(location), numDays));
    }

    public Observable<DaylightTimes> loadToday(Location location) {
        return mapToDaylight(repository.loadTodayTimes(LocationMapper.toEntity(location)));
    }

    public Observable<DaylightTimes> loadForDate(Location location, Date date) {
        return mapToDaylight(repository.loadTimesOnDate(LocationMapper.toEntity(location), date));
    }

    /**
     * Applies DaylightMapper.toDaylight to each SunTimes as it is emitted; an exception thrown
     * while mapping ends the stream with onError.
     */
    private Observable<DaylightTimes> mapToDaylight(Observable<SunTimes> times) {
        return times.map(new Func1<SunTimes, DaylightTimes>() {
            @Override
            public DaylightTimes call(SunTimes sunTimes) {
                return DaylightMapper.toDaylight(sunTimes);
            }
        });
    }


}
