package com.ralnetix.weatherse.domain.locationentry;

import com.ralnetix.weatherse.search.Location;

/**
 * A stored location together with its list settings.
 * A missing location is replaced by an empty placeholder.
 */

public class LocationEntry {

    /**
     * All fields are assigned once in the constructor and have no setters.
     */
    private final int id;
    private final boolean visible;
    private final int order;
    private final int priority;
    private final boolean pinned;
    private final Location location;

    /**
     * The location is never null after construction: a null argument is swapped for a placeholder
     * Location, so callers of getLocation need no null check.
     */
    public LocationEntry(int id, boolean visible, int order, int priority, boolean pinned, Location location) {

        this.id = id;
        this.visible = visible;
        this.order = order;
        this.priority = priority;
        this.pinned = pinned;

        if (location != null) {
            this.location = location;
        } else {
            this.location = new Location(0, 0, "", "", "", -1);
        }
    }

    public int getId() {
        return id;
    }

    public boolean isVisible() {
        return visible;
    }

    public int getOrder() {
        return order;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isPinned() {
        return pinned;
    }

    public Location getLocation() {
        return location;
    }
}
