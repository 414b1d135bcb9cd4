package com.ralnetix.weatherse.format;

import android.content.Context;

import com.ralnetix.weatherse.presenter.WeatherResources;

import java.util.Locale;

/**
 * A wind formatting utility class for producing strings from
 * wind speed and direction values.
 */
public final class WindFormatter {
    /**
     * The eight compass points clockwise from north, one for every 45 degrees.
     */
    private static final int[] directionNames = {
            WeatherResources.WeatherStrings.north,
            WeatherResources.WeatherStrings.northeast,
            WeatherResources.WeatherStrings.east,
            WeatherResources.WeatherStrings.southeast,
            WeatherResources.WeatherStrings.south,
            WeatherResources.WeatherStrings.southwest,
            WeatherResources.WeatherStrings.west,
            WeatherResources.WeatherStrings.northwest
    };

    /**
     * String resource of the compass point nearest to the direction in degrees, e.g. 100 gives east.
     */
    public static int getDirectionResource(int degrees) {
        int index = (Math.round(degrees / 45f) % 8 + 8) % 8;
        return directionNames[index];
    }

    public static String formatWind(Context context, float speed, int direction) {
        return formatWindSpeed(speed) + " " + context.getString(getDirectionResource(direction));
    }

    public static String formatWindSpeed(float speed) {
        return String.format(Locale.getDefault(), "%.1f m/s", speed);
    }
}
