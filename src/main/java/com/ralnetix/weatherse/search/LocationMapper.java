/*
 * Copies the six location fields (latitude, longitude, name, domain, country and place id) between
 * the search Location model and the stored LocationEntity, in both directions.
 */
package com.ralnetix.weatherse.search;

import com.ralnetix.weatherse.data.location.LocationEntity;

public class LocationMapper {
    /**
     * The entity's locationName becomes the model's name, and each call creates a new object.
     */
    public static Location toModel(LocationEntity entity) {
        return new Location(
                entity.getLatitude(),
                entity.getLongitude(),
                entity.getLocationName(),
                entity.getDomainName(),
                entity.getCountryName(),
                entity.getPlaceId()
        );
    }

    public static LocationEntity toEntity(Location location) {
        return new LocationEntity(
                location.getLatitude(),
                location.getLongitude(),
                location.getName(),
                location.getDomain(),
                location.getCountry(),
                location.getPlaceId());
    }
}
