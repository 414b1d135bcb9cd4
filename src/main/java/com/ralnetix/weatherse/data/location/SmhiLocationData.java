/*
 * Place record from a lookup response; mapping uses municipality as the domain and geonameid as
 * the place id, and drops district and county.
 */
package com.ralnetix.weatherse.data.location;

class SmhiLocationData {
    public long geonameid;
    public String place;
    public String district;
    public String municipality;
    public String county;
    public String country;
    public double lat;
    public double lon;
    public double distance;

    LocationEntity mapToLocationEntity() {
        return new LocationEntity(lat, lon, place, municipality, country, geonameid);
    }
}
