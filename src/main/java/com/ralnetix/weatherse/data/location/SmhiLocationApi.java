/*
 * Retrofit description of two place lookups, each returning a list of SmhiLocationData: one by
 * coordinates, and one by text placed in the path as a segment.
 */
package com.ralnetix.weatherse.data.location;

import rx.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface SmhiLocationApi {

    @GET("/wpt-a/backend_solr/search/lat/{lat}/lon/{lng}")
    Observable<List<SmhiLocationData>> getLocationFromGps(@Path("lat") double lat, @Path("lng") double lng);

    @GET("/wpt-a/backend_solr/autocomplete/search/{query}")
    Observable<List<SmhiLocationData>> getLocationsFromQuery(@Path("query") String query);

}
