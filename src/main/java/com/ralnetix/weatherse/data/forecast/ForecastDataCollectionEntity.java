/*
 * Holds a forecast's time series as read by Gson, together with the location it was fetched for,
 * which is attached separately after parsing.
 */
package com.ralnetix.weatherse.data.forecast;

import com.google.gson.annotations.SerializedName;
import com.ralnetix.weatherse.data.location.LocationEntity;

import java.util.ArrayList;
import java.util.List;

public class ForecastDataCollectionEntity {

    @SerializedName("timeSeries")
    private List<ForecastDataItemEntity> mForecastDataItems;
    /**
     * transient makes Gson skip this field, so the location has to be set through setLocation.
     */
    private transient LocationEntity mLocation;

    public ForecastDataCollectionEntity() {
        // Starting with an empty list means getArrayLength reports 0 rather than throwing when no
        // series has been filled in.
        mForecastDataItems = new ArrayList<>();
    }

    public ForecastDataItemEntity getForecastDataItem(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to getArrayLength() - 1.
        return mForecastDataItems.get(index);
    }

    public List<ForecastDataItemEntity> getForecastDataItems() {
        return mForecastDataItems;
    }

    public int getArrayLength() {
        return mForecastDataItems.size();
    }

    public LocationEntity getLocation() {
        return mLocation;
    }

    public void setLocation(LocationEntity location) {
        this.mLocation = location;
    }
}
