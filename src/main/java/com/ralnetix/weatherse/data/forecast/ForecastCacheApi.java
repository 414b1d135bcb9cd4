/*
 * Contract for storing one forecast collection and reading it back as an Observable.
 */
package com.ralnetix.weatherse.data.forecast;

import rx.Observable;

public interface ForecastCacheApi {

    Observable<ForecastDataCollectionEntity> getCachedForecast();

    void setCachedForecast(ForecastDataCollectionEntity collectionEntity);
}
