package com.ralnetix.weatherse.observation;

import java.util.Date;

/**
 * Holds the values exactly as passed in. getPayload hands back the same array, not a copy.
 */
public class ObservationRecord {
    private final String label;
    private final Date time;
    private final byte[] payload;

    public ObservationRecord(String label, Date time, byte[] payload) {
        this.label = label;
        this.time = time;
        this.payload = payload;
    }

    public Date getTime() {
        return time;
    }

    public byte[] getPayload() {
        return payload;
    }
}
