/*
 * Immutable set of settings for one widget: its id, a GPS flag, two colors, an hour display flag
 * and a location.
 */
package com.ralnetix.weatherse.data.widget;

import com.ralnetix.weatherse.data.location.LocationEntity;

/**
 * Widget configuration parameters
 */
public class WidgetConfig {

    private final int widgetId;
    private final boolean useGps;
    private final int backgroundColor;
    private final int textColor;
    private final boolean showHours;
    private final LocationEntity location;

    /**
     * A null location is replaced by a placeholder at latitude and longitude 0, with empty names
     * and place id -1. getLocation therefore never returns null, and SqliteWidgetRepository can
     * save it without checks.
     */
    public WidgetConfig(int widgetId, boolean useGps, int backgroundColor, int textColor, boolean showHours, LocationEntity location) {
        this.widgetId = widgetId;
        this.useGps = useGps;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.showHours = showHours;

        if (location != null) {
            this.location = location;
        } else {
            this.location = new LocationEntity(0d, 0d, "", "", "", -1);
        }
    }

    public int getWidgetId() {
        return widgetId;
    }

    public boolean getUseGps() {
        return useGps;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public boolean getShowHours() {
        return showHours;
    }

    public LocationEntity getLocation() {
        return location;
    }

}
