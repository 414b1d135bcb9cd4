package com.ralnetix.weatherse.search;

import com.ralnetix.weatherse.data.location.LocationEntity;

/**
 * Copies the same six fields in the same order in both directions. A field added to one side must
 * be added to both methods. A null argument throws NullPointerException.
 */
public class LocationMapper {
    public static Location2 toModel(LocationEntity entity) {
        return new Location2(
                entity.getLatitude(),
                entity.getLongitude(),
                entity.getLocationName(),
                entity.getDomainName(),
                entity.getCountryName(),
                entity.getPlaceId()
        );
    }

    public static LocationEntity toEntity(Location2 location) {
        return new LocationEntity(
                location.getLatitude(),
                location.getLongitude(),
                location.getLocationName(),
                location.getDomainName(),
                location.getCountryName(),
                location.getPlaceId());
    }
}
