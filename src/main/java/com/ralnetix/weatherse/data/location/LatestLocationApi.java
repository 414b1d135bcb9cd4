/*
 * Contract for storing searched locations, reading them back as an Observable and clearing them.
 */
package com.ralnetix.weatherse.data.location;

import rx.Observable;

public interface LatestLocationApi {
    long saveLatestSearch(LocationEntity location);

    Observable<LocationEntity> getLatestSearches();

    void dropDatabase();
}
