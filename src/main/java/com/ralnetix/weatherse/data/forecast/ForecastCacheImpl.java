/*
 * Keeps the latest forecast collection in a static field, so every instance shares one cached
 * value; reading emits it once, or completes empty when nothing is stored.
 */
package com.ralnetix.weatherse.data.forecast;

import rx.Observable;

public class ForecastCacheImpl implements ForecastCacheApi {

    private static ForecastDataCollectionEntity sCollectionEntity;

    @Override
    public Observable<ForecastDataCollectionEntity> getCachedForecast() {
        return sCollectionEntity != null ? Observable.just(sCollectionEntity) : Observable.empty();
    }

    @Override
    public void setCachedForecast(ForecastDataCollectionEntity collectionEntity) {
        // Passing null clears the cache, after which getCachedForecast emits nothing again.
        ForecastCacheImpl.sCollectionEntity = collectionEntity;
    }
}
