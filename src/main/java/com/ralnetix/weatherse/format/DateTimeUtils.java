/*
 * Turns forecast timestamps into local dates, formats dates as hour, day/month and short weekday
 * text, picks a string resource to label a day, and decides whether a time is in daylight at a
 * location. A timestamp goes through parseUtcToLocal, which reads it with isoFormat and shifts it
 * by getTimezoneOffsetHours. The resulting Date then feeds the formatting and labelling methods.
 */
package com.ralnetix.weatherse.format;

import android.text.format.DateUtils;
import android.util.Log;

import com.ralnetix.weatherse.data.astronomy.AstronomyCalculator;
import com.ralnetix.weatherse.presenter.WeatherResources;
import com.ralnetix.weatherse.daylight.DaylightMapper;
import com.ralnetix.weatherse.search.Location;
import com.ralnetix.weatherse.search.LocationMapper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A daytime utility that handles some daytime formatting.
 */
public final class DateTimeUtils {
    /**
     * The Z is a quoted literal, so the text is read as wall-clock time in the default zone and
     * not as UTC. parseUtcToLocal adds the zone offset afterwards to correct for this.
     */
    private static final SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    private static final SimpleDateFormat dayOfMonthFormat = new SimpleDateFormat("dd", Locale.getDefault());
    private static final SimpleDateFormat dayMonthFormat = new SimpleDateFormat("dd'/'MM", Locale.getDefault());
    /**
     * Index 0 is a placeholder because Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday)
     * and indexes this array directly.
     */
    private static final int[] weekdayNames = {
            WeatherResources.WeatherStrings.error,
            WeatherResources.WeatherStrings.sunday,
            WeatherResources.WeatherStrings.monday,
            WeatherResources.WeatherStrings.tuesday,
            WeatherResources.WeatherStrings.wednesday,
            WeatherResources.WeatherStrings.thursday,
            WeatherResources.WeatherStrings.friday,
            WeatherResources.WeatherStrings.saturday
    };

    /**
     * Returns null when utcDate cannot be parsed, and the error is logged. The offset is then
     * added in whole hours. Synchronized, as several widgets parse their forecasts at once.
     */
    public static synchronized Date parseUtcToLocal(String utcDate) {
        Calendar calendar = Calendar.getInstance();
        Date parsedDate = null;
        try {
            calendar.setTime(isoFormat.parse(utcDate));
            int timeZoneOffset = getTimezoneOffsetHours();
            // Example: 12:00:00 read in a UTC+1 zone becomes 12:00 local, and adding 1 hour gives
            // 13:00 local, which is 12:00 UTC.
            calendar.add(Calendar.HOUR_OF_DAY, timeZoneOffset);
            parsedDate = calendar.getTime();
        } catch (ParseException e) {
            Log.e(DateTimeUtils.class.getSimpleName(), String.valueOf(e));
        }
        return parsedDate;
    }

    public static int getTimezoneOffsetHours() {
        Calendar calendar = Calendar.getInstance();
        int totalDstOffset = calendar.get(Calendar.DST_OFFSET);
        int totalZoneOffset = calendar.get(Calendar.ZONE_OFFSET);
        // Each part is cut to whole hours before the sum, truncating toward zero, so a +5:30 zone
        // (19800000 ms) gives 5.
        return (totalZoneOffset / 3600000) + (totalDstOffset / 3600000);
    }

    /**
     * Computes the sun times for the day of time at the location, maps them to a daylight span and
     * tests whether time lies inside it.
     */
    public static boolean isDaytime(Location location, Date time) {
        return DaylightMapper.toDaylight(AstronomyCalculator.computeSunTimes(LocationMapper.toEntity(location), time)).isDuring(time);
    }

    public static String formatHour(Date date) {
        return timeFormat.format(date);
    }

    public static String formatDayMonth(Date date) {
        return dayMonthFormat.format(date);
    }

    public static int getDayLabelResource(Date time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(time);
        boolean isToday = DateUtils.isToday(calendar.getTimeInMillis());
        // The time is tomorrow if moving it one day earlier lands on today.
        boolean isTomorrow = DateUtils.isToday(calendar.getTimeInMillis() - DateUtils.DAY_IN_MILLIS);

        // Today is checked before tomorrow. Any other date, past ones included, falls back to its
        // weekday name.
        if (isToday) {
            return WeatherResources.WeatherStrings.today;
        } else if (isTomorrow) {
            return WeatherResources.WeatherStrings.tomorrow;
        } else {
            int index = calendar.get(Calendar.DAY_OF_WEEK);
            return weekdayNames[index];
        }
    }

    public static String formatWeekdayShort(Date time) {
        // EEE gives the default locale's abbreviated weekday, such as Mon in English, and a new
        // formatter is built on each call.
        DateFormat shortIntervalTimeFormat = new SimpleDateFormat("EEE", Locale.getDefault());
        return shortIntervalTimeFormat.format(time);
    }

}
