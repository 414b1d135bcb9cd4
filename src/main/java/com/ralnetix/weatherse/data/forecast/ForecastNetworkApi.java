/*
 * Retrofit description of the forecast request for a single point; {lat} and {lon} are bound by
 * name, so the argument order differs from their order in the path.
 */
package com.ralnetix.weatherse.data.forecast;

import rx.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ForecastNetworkApi {

    @GET("/api/category/pmp2g/version/2/geotype/point/lon/{lon}/lat/{lat}/data.json")
    Observable<ForecastDataCollectionEntity> getWeatherData(@Path("lat") double latitude, @Path("lon") double longitude);
}
