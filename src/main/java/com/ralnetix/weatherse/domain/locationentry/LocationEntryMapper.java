/*
 * Converts widget settings in both directions between the stored WidgetConfig and the domain
 * LocationEntry, copying the id, GPS flag, colours and hours flag unchanged and delegating the
 * location to LocationMapper.
 */
package com.ralnetix.weatherse.domain.locationentry;

import com.ralnetix.weatherse.data.widget.WidgetConfig;
import com.ralnetix.weatherse.search.LocationMapper;

public class LocationEntryMapper {

    public static LocationEntry toLocationEntry(WidgetConfig entry) {

        // A null result from LocationMapper.toModel becomes a placeholder location inside the
        // LocationEntry constructor.
        return new LocationEntry(
                entry.getWidgetId(),
                entry.getUseGps(),
                entry.getBackgroundColor(),
                entry.getTextColor(),
                entry.getShowHours(),
                LocationMapper.toModel(entry.getLocation())
        );
    }

    public static WidgetConfig toEntity(LocationEntry entry) {

        return new WidgetConfig(
                entry.getId(),
                entry.getUseGps(),
                entry.getBackgroundColor(),
                entry.getTextColor(),
                entry.getShowHours(),
                LocationMapper.toEntity(entry.getLocation())
        );
    }
}
