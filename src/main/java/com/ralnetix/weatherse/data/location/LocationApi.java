/*
 * Contract for resolving the device position or a text query into locations.
 */
package com.ralnetix.weatherse.data.location;

import rx.Observable;

public interface LocationApi {
    Observable<LocationEntity> getGpsLocation();
    Observable<LocationEntity> getLocationForQuery(String query);
}
