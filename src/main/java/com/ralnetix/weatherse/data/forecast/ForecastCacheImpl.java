package com.ralnetix.weatherse.data.forecast;

import f.c_2;

public class ForecastCacheImpl implements ForecastCacheApi {

    /**
     * Static, so every instance shares one cached forecast for the whole process.
     */
    private static ForecastDataCollectionEntity sCollectionEntity;

    @Override
    public c_2<ForecastDataCollectionEntity> getCachedForecast() {
        return sCollectionEntity != null ? c_2.a(sCollectionEntity) : c_2.b();
    }

    @Override
    public void setCachedForecast(ForecastDataCollectionEntity collectionEntity) {
        // Replaces any earlier forecast; there is no expiry, so stale data stays until the next
        // call.
        ForecastCacheImpl.sCollectionEntity = collectionEntity;
    }
}
