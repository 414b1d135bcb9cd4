/*
 * Wraps a sunrise and sunset Calendar pair and derives display values from them: HH:mm strings,
 * the weekday, the time left until sunset, the share of daylight gone, and whether an instant
 * falls between the two.
 */
package com.ralnetix.weatherse.daylight;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DaylightTimes {

    private final Calendar sunrise;
    private final Calendar sunset;
    private final SimpleDateFormat timeFormat;

    public DaylightTimes(Calendar sunrise, Calendar sunset) {
        // The formatter uses the JVM default time zone, so getSunrise and getSunset show the
        // instant in that zone, not in the zone of the stored Calendar.
        this.timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        this.sunrise = sunrise;
        this.sunset = sunset;
    }

    public String getSunrise() {
        return timeFormat.format(sunrise.getTime());
    }

    public String getSunset() {
        return timeFormat.format(sunset.getTime());
    }

    public int getDayOfWeek() {
        return sunrise.get(Calendar.DAY_OF_WEEK);
    }

    public String formatRemaining(Calendar current) {
        long remaining = sunset.getTimeInMillis() - current.getTimeInMillis();

        // After sunset the difference is negative and is held at zero, so the result reads 0:00.
        if (remaining < 0) {
            remaining = 0;
        }
        long hours = TimeUnit.MILLISECONDS.toHours(remaining);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(remaining) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(remaining));
        // Two digits of minutes: 3 h 5 min left gives "3:05".
        return String.format(Locale.ROOT, "%d:%02d", hours, minutes);


    }

    // Fraction of the time between sunrise and sunset that has passed, clamped to [0, 1].
    public float getProgress() {
        Calendar current = Calendar.getInstance();

        long currentMillis = current.getTimeInMillis() - sunrise.getTimeInMillis();
        // Example: sunrise 06:00, sunset 18:00 and now 09:00 give 3 h / 12 h = 0.25.
        float progress = (float)currentMillis / getDurationMillis();

        if (progress > 1) {
            progress = 1;
        }
        if (progress < 0) {
            progress = 0;
        }
        return progress;
    }

    /**
     * Both bounds are exclusive: an instant exactly at sunrise or sunset returns false.
     */
    public boolean isDuring(Date time){
        return time.getTime() > sunrise.getTimeInMillis() && time.getTime() < sunset.getTimeInMillis();
    }

    private long getDurationMillis() {
        return sunset.getTimeInMillis() - sunrise.getTimeInMillis();
    }


}
