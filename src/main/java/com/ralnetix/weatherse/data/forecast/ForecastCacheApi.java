package com.ralnetix.weatherse.data.forecast;

import f.c_2;

/**
 * Holds at most one forecast for reuse, so the screens can read it without another network call.
 */
public interface ForecastCacheApi {

    c_2<ForecastDataCollectionEntity> getCachedForecast();

    /**
     * Passing null clears the cached forecast.
     */
    void setCachedForecast(ForecastDataCollectionEntity weatherDataEntity);
}
