package com.ralnetix.weatherse.observation;

import java.util.Date;

/**
 * Holds the values exactly as passed in. getImageBytes hands back the same array, not a copy.
 */
public class ObservationRecord {
    private final String name;
    private final Date time;
    private final byte[] imageBytes;

    public ObservationRecord(String name, Date time, byte[] imageBytes) {
        this.name = name;
        this.time = time;
        this.imageBytes = imageBytes;
    }

    public Date getTime() {
        return time;
    }

    public byte[] getImageBytes() {
        return imageBytes;
    }
}
