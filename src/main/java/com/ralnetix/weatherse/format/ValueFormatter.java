/*
 * Builds display strings for temperature, precipitation, humidity, visibility, pressure and
 * thunder risk by appending fixed unit text to the numbers.
 */
package com.ralnetix.weatherse.format;

import android.content.Context;

import com.ralnetix.weatherse.presenter.WeatherResources;

import java.util.Locale;

/**
 * A value formatting utility class for producing string from
 * weather interval values.
 */
public final class ValueFormatter {
    public static String formatTemperature(int temperature) {
        return String.valueOf(temperature) + "\u00b0";
    }

    public static String formatPrecipitation(float precipitationRate) {
        // Rounds to one decimal and uses the default locale's separator, so 2 gives 2.0 mm/h or
        // 2,0 mm/h.
        return String.format(Locale.getDefault(), "%.1f mm/h", precipitationRate);
    }

    public static String formatHumidity(int humidity) {
        return humidity + " %";
    }

    public static String formatVisibility(float visibility) {
        return visibility + " km";
    }

    public static String formatPressure(float pressure) {
        return pressure + " hPa";
    }

    public static String formatThunderRisk(Context context, int risk) {
        // Only a risk above 10 is shown. A risk of 10 gives an empty string, and 40 gives the
        // thunder_risk text followed by a space and 40%.
        return risk > 10 ? context.getResources().getString(WeatherResources.WeatherStrings.thunder_risk) + " " + formatPercent(risk) : "";
    }

    public static String formatPercent(int percentage) {
        return percentage + "%";
    }
}
