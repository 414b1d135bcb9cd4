/*
 * Wraps another ForecastNetworkApi and rounds both coordinates to four decimals before delegating
 * to it.
 */
package com.ralnetix.weatherse.data.forecast;

import rx.Observable;

public class ForecastNetworkApiImpl implements ForecastNetworkApi {

    private ForecastNetworkApi mApi;

    public ForecastNetworkApiImpl(ForecastNetworkApi api) {
        this.mApi = api;
    }

    @Override
    public Observable<ForecastDataCollectionEntity> getWeatherData(double latitude, double longitude) {
        return mApi.getWeatherData(getRoundedDec(latitude), getRoundedDec(longitude));
    }

    /**
     * Scales by 10000, rounds to the nearest long and scales back: 59.334591 becomes 593345.91,
     * then 593346, then 59.3346.
     */
    private double getRoundedDec(double value) {
        return Math.round(value * 10000d) / 10000d;
    }
}
