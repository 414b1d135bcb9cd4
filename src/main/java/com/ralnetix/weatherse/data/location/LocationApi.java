package com.ralnetix.weatherse.data.location;

import f.c_2;

/**
 * Resolves a location either from the device position or from search text.
 */
public interface LocationApi {
    c_2<LocationEntity> getGpsLocation();
    c_2<LocationEntity> getLocationForQuery(String query);
}
