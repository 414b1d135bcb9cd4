/*
 * Immutable value holding a place's coordinates, name, domain, country and numeric place id. Every
 * field is final and set once in the constructor, and only getters are exposed. equals and
 * hashCode are not overridden, so two Locations compare by identity even with equal fields.
 */
package com.ralnetix.weatherse.search;

public class Location {

    private final double mLatitude;
    private final double mLongitude;
    private final String mName;
    private final String mDomain;
    private final String mCountry;
    private final long mPlaceId;

    public Location(double latitude, double longitude, String name, String domain, String country, long placeId) {
        mLatitude = latitude;
        mLongitude = longitude;
        mName = name;
        mDomain = domain;
        mCountry = country;
        mPlaceId = placeId;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public String getName() {
        return mName;
    }

    public String getDomain() {
        return mDomain;
    }

    public String getCountry() {
        return mCountry;
    }

    public long getPlaceId() {
        return mPlaceId;
    }
}
