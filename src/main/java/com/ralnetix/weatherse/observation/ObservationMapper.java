/*
 * Builds an ObservationRecord from a RadarImage's name, time and image bytes, field for field.
 */
package com.ralnetix.weatherse.observation;

import com.ralnetix.weatherse.data.radar.RadarImage;

public class ObservationMapper {

    public static ObservationRecord toObservation(RadarImage img) {
        return new ObservationRecord(img.getName(), img.getTime(), img.getImageBytes());
    }
}
