/*
 * Holds one radar image as a name, a time and the raw downloaded bytes; SmhiRadarProvider sets the
 * name to the image's full download path.
 */
package com.ralnetix.weatherse.data.radar;

import java.util.Date;

/**
 * Single radar image
 */
public class RadarImage {

    private final String name;
    private final Date time;
    private final byte[] imageBytes;

    public RadarImage(String name, Date time, byte[] imageBytes) {
        this.name = name;
        this.time = time;
        this.imageBytes = imageBytes;
    }

    public String getName() {
        return name;
    }

    public Date getTime() {
        return time;
    }

    public byte[] getImageBytes() {
        return imageBytes;
    }
}
