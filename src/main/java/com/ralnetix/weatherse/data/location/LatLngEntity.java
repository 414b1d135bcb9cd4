/*
 * Parses one row of string fields into a place record and converts it to a LocationEntity.
 */
package com.ralnetix.weatherse.data.location;

class LatLngEntity {
    private final int placeId;
    private final String name;
    private final double lat;
    private final double lon;
    private final String domainName;
    private final String countryName;
    private final int zoomLevel;
    private final double distance;

    /**
     * parts must hold at least eight entries. Entries 0, 2, 3, 6 and 7 must parse as numbers or the
     * constructor throws NumberFormatException.
     */
    public LatLngEntity(String[] parts) {
        // Field order in parts: 0 id, 1 name, 2 latitude, 3 longitude, 4 domain, 5 country, 6 zoom
        // level, 7 distance.
        this.placeId = Integer.valueOf(parts[0]);
        this.name = parts[1];
        this.lat = Double.valueOf(parts[2]);
        this.lon = Double.valueOf(parts[3]);
        this.domainName = parts[4];
        this.countryName = parts[5];
        this.zoomLevel = Integer.valueOf(parts[6]);
        this.distance = Double.valueOf(parts[7]);
    }

    /**
     * The int place id widens to long; zoom level and distance are not carried into the
     * LocationEntity, though distance stays readable through getDistance.
     */
    LocationEntity mapToLocationEntity() {
        return new LocationEntity(lat, lon, name, domainName, countryName, placeId);
    }

    double getDistance() {
        return distance;
    }
}
