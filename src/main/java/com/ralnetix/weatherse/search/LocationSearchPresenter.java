/*
 * Supplies locations to the search screen as Location streams: the GPS position, the results for a
 * typed query, or the saved latest searches. Each stream is mapped from LocationEntity through
 * LocationMapper. The presenter also saves a chosen location to the latest-search store and can
 * drop that store, and it passes scheduling on to SubscriptionPresenter.
 */
package com.ralnetix.weatherse.search;

import com.ralnetix.weatherse.data.location.LatestLocationApi;
import com.ralnetix.weatherse.data.location.LocationApi;
import com.ralnetix.weatherse.data.location.LocationEntity;
import com.ralnetix.weatherse.presenter.SubscriptionPresenter;
import com.ralnetix.weatherse.scheduler.ObserveSchedulerProvider;
import com.ralnetix.weatherse.scheduler.SubscribeSchedulerProvider;

import rx.Observable;
import rx.functions.Func1;

public class LocationSearchPresenter extends SubscriptionPresenter<Location> {
    private LocationApi locationApi;
    private LatestLocationApi latestLocationApi;

    public LocationSearchPresenter(SubscribeSchedulerProvider subscribeScheduler, ObserveSchedulerProvider observeScheduler, LocationApi locationApi, LatestLocationApi latestLocationApi) {
        super(subscribeScheduler, observeScheduler);
        this.locationApi = locationApi;
        this.latestLocationApi = latestLocationApi;
    }

    public Observable<Location> loadCurrentLocation() {

        return mapLocationEntities(locationApi.getGpsLocation());
    }

    public void saveLocation(Location location) {

        latestLocationApi.saveLatestSearch(LocationMapper.toEntity(location));

    }

    public Observable<Location> searchLocations(String queryText) {
        // A query shorter than two characters, including the empty string, shows the saved
        // searches instead of querying the location API. A null query throws NullPointerException
        // here.
        if (queryText.length() < 2) {
            return mapLocationEntities(latestLocationApi.getLatestSearches());
        }
        return mapLocationEntities(locationApi.getLocationForQuery(queryText));
    }


    public void clearLocationData() {
        latestLocationApi.dropDatabase();
    }

    private Observable<Location> mapLocationEntities(Observable<LocationEntity> entities) {
        // The mapping runs for each emitted entity, and only once the returned Observable is
        // subscribed to.
        return entities.map(new Func1<LocationEntity, Location>() {
            @Override
            public Location call(LocationEntity entity) {
                return LocationMapper.toModel(entity);
            }
        });
    }


}
