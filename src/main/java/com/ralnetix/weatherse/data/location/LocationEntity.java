/*
 * Immutable value describing a place by coordinates, name, domain, country and numeric place id.
 * It can be built from typed values, a string array, a tab-separated line or bare coordinates.
 */
package com.ralnetix.weatherse.data.location;

public class LocationEntity {

    private final double mLatitude;
    private final double mLongitude;
    private final String mLocationName;
    private final String mDomainName;
    private final String mCountryName;
    private final long mPlaceId;

    public LocationEntity(double latitude, double longitude, String locationName, String domainName, String countryName, long placeId) {
        mLatitude = latitude;
        mLongitude = longitude;
        mLocationName = locationName;
        mDomainName = domainName;
        mCountryName = countryName;
        mPlaceId = placeId;
    }

    /**
     * Array order is name, domain, place id, country, latitude, longitude; the place id and
     * coordinates must parse as numbers or NumberFormatException is thrown.
     */
    public LocationEntity(String[] values) {
        mLocationName = values[0];
        mDomainName = values[1];
        mPlaceId = Long.valueOf(values[2]);
        mCountryName = values[3];
        mLatitude = Double.valueOf(values[4]);
        mLongitude = Double.valueOf(values[5]);
    }

    /**
     * Field order differs from the array constructor: name, domain, country, place id, latitude,
     * longitude, split on tab characters. Fewer than six fields throws
     * ArrayIndexOutOfBoundsException.
     */
    public LocationEntity(String line) {
        String[] values = line.split("\\t");
        mLocationName = values[0];
        mDomainName = values[1];
        mCountryName = values[2];
        mPlaceId = Long.valueOf(values[3]);
        mLatitude = Double.parseDouble(values[4]);
        mLongitude = Double.parseDouble(values[5]);
    }

    /**
     * Raw coordinates get "Search" in every text field and place id -1.
     */
    public LocationEntity(double latitude, double longitude){
        mLocationName = "Search";
        mDomainName = "Search";
        mCountryName = "Search";
        mPlaceId = -1;
        mLatitude = latitude;
        mLongitude = longitude;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public String getLocationName() {
        return mLocationName;
    }

    public String getDomainName() {
        return mDomainName;
    }

    public String getCountryName() {
        return mCountryName;
    }

    public long getPlaceId() {
        return mPlaceId;
    }

    @Override
    public String toString() {
        // For example name "A" and domain "B" print as "A, B".
        return mLocationName + ", " + mDomainName;
    }
}
