/*
 * Holds one forecast time step. The constructor sets the raw values, and chainable setters add
 * derived ones such as the calendar, two condition codes and wind chill. Items are ordered by
 * their calendar instant. getDate, compareTo and compareByTime dereference the calendar, so they
 * throw NullPointerException until setCalendar has been called.
 */
package com.ralnetix.weatherse.forecast;

import com.ralnetix.weatherse.search.Location;

import java.util.Calendar;
import java.util.Date;

/**
 * Comparable is used as a raw type, so compareTo casts its argument and throws ClassCastException
 * for anything that is not a ForecastItem.
 */
public class ForecastItem implements Comparable {

    /**
     * Fields marked transient are skipped by default Java serialization; they are filled in after
     * construction through setters.
     */
    private transient Location location;
    private transient int localWeatherCondition;
    private transient int weatherCondition;
    private transient int windChill;
    private transient Calendar calendar;

    private String validTime;
    /**
     * Stored as a float, but getTemperature hands out a rounded int.
     */
    private float temperature;
    /**
     * Neither this nor dewPoint is set by the constructor, so both read 0 until their setters run.
     */
    private int apparentTemperature;
    private int dewPoint;
    private int windDirection;
    private float windSpeed;
    private float gustSpeed;
    private int totalCloudCover;
    private int thunderStormProbability;
    private float visibility;
    private float precipitationAmountMean;
    private int precipitationCategory;
    private int humidity;
    private float pressure;

    public ForecastItem(String validTime, float temperature, int windDirection, float windSpeed, float gustSpeed, int totalCloudCover, int thunderStormProbability, float visibility, float precipitationAmountMean, int precipitationCategory, int humidity, float pressure) {
        this.validTime = validTime;
        this.temperature = temperature;
        this.windDirection = windDirection;
        this.windSpeed = windSpeed;
        this.gustSpeed = gustSpeed;
        this.totalCloudCover = totalCloudCover;
        this.thunderStormProbability = thunderStormProbability;
        this.visibility = visibility;
        this.precipitationAmountMean = precipitationAmountMean;
        this.precipitationCategory = precipitationCategory;
        this.humidity = humidity;
        this.pressure = pressure;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    /**
     * The setters return this so that several derived values can be set in one chain; setLocation
     * returns nothing and cannot start or join such a chain.
     */
    public ForecastItem setCalendar(Calendar calendar) {
        this.calendar = calendar;
        return this;
    }

    public ForecastItem setLocalWeatherCondition(int localWeatherCondition) {
        this.localWeatherCondition = localWeatherCondition;
        return this;
    }

    public ForecastItem setWeatherCondition(int weatherCondition) {
        this.weatherCondition = weatherCondition;
        return this;
    }

    public ForecastItem setWindChill(int windChill) {
        this.windChill = windChill;
        return this;
    }

    public ForecastItem setApparentTemperature(int apparentTemperature) {
        this.apparentTemperature = apparentTemperature;
        return this;
    }

    public ForecastItem setDewPoint(int dewPoint) {
        this.dewPoint = dewPoint;
        return this;
    }

    public ForecastItem setPrecipitationAmountMean(float precipitationAmountMean) {
        this.precipitationAmountMean = precipitationAmountMean;
        return this;
    }

    public Calendar getCalendar() {
        return calendar;
    }

    public Date getDate() {
        // Returns the instant held by the calendar set through setCalendar.
        return getCalendar().getTime();
    }

    public int getLocalWeatherCondition() {
        return localWeatherCondition;
    }

    public int getWeatherCondition() {
        return weatherCondition;
    }

    public int getWindChill() {
        return windChill;
    }

    public String getValidTime() {
        return validTime;
    }

    public int getTemperature() {
        // Math.round on a float rounds half up, so 2.5 gives 3 and -2.5 gives -2.
        return Math.round(temperature);
    }

    public int getApparentTemperature() {
        return apparentTemperature;
    }

    public int getDewPoint() {
        return dewPoint;
    }

    public int getWindDirection() {
        return windDirection;
    }

    public float getWindSpeed() {
        return windSpeed;
    }

    public float getGustSpeed() {
        return gustSpeed;
    }

    public int getTotalCloudCover() {
        return totalCloudCover;
    }

    public int getThunderStormProbability() {
        return thunderStormProbability;
    }

    public float getVisibility() {
        return visibility;
    }

    public float getPrecipitationAmountMean() {
        return precipitationAmountMean;
    }

    public int getPrecipitationCategory() {
        return precipitationCategory;
    }

    public int getHumidity() {
        return humidity;
    }

    public float getPressure() {
        return pressure;
    }

    @Override
    public int compareTo(Object item) {
        return compareByTime((ForecastItem)item);
    }

    public int compareByTime(ForecastItem item) {
        // Reducing the long difference to -1, 0 or 1, instead of casting it to int, keeps gaps
        // beyond the int range from wrapping; for example, one hour later gives 3600000 ms and so
        // a result of 1.
        long timeDifference = getCalendar().getTimeInMillis() - item.getCalendar().getTimeInMillis();
        int result = 0;
        if (timeDifference < 0) {
            result = -1;
        } else if (timeDifference > 0) {
            result = 1;
        }
        return result;
    }

}
