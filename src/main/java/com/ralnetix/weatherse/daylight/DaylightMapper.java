/*
 * Copies the sunrise and sunset of a SunTimes into a new DaylightTimes unchanged.
 */
package com.ralnetix.weatherse.daylight;

import com.ralnetix.weatherse.data.astronomy.SunTimes;

public class DaylightMapper {

    public static DaylightTimes toDaylight(SunTimes times){
        return new DaylightTimes(times.getSunrise(), times.getSunset());
    }
}
