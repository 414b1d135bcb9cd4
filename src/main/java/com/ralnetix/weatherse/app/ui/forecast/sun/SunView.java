/*
 * Receives daylight rows one at a time as the presenter loads them.
 */
package com.ralnetix.weatherse.app.ui.forecast.sun;

import com.ralnetix.weatherse.daylight.DaylightTimes;

public interface SunView {
    /**
     * @param item - {@link DaylightTimes}
     */
    void addSunTimes(DaylightTimes item);
}
