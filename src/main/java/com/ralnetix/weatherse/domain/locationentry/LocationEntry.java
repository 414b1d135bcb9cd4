package com.ralnetix.weatherse.domain.locationentry;

import com.ralnetix.weatherse.search.Location;

/**
 * A stored location together with its widget settings.
 * A missing location is replaced by an empty placeholder.
 */

public class LocationEntry {

    /**
     * All fields are assigned once in the constructor and have no setters.
     */
    private final int id;
    private final boolean useGps;
    private final int backgroundColor;
    private final int textColor;
    private final boolean showHours;
    private final Location location;

    /**
     * The location is never null after construction: a null argument is swapped for a placeholder
     * Location, so callers of getLocation need no null check.
     */
    public LocationEntry(int id, boolean useGps, int backgroundColor, int textColor, boolean showHours, Location location) {

        this.id = id;
        this.useGps = useGps;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.showHours = showHours;

        if (location != null) {
            this.location = location;
        } else {
            this.location = new Location(0, 0, "", "", "", -1);
        }
    }

    public int getId() {
        return id;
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

    public Location getLocation() {
        return location;
    }
}
