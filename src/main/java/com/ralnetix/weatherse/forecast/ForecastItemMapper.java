/*
 * Turns a data-layer forecast entity into a ForecastItem and then fills the item's derived fields.
 * It copies the raw values through the constructor, attaches the location, and then computes wind
 * chill, the calendar, a location-independent condition code and a location-aware icon condition
 * in that order. The icon step reads the item's date, so it depends on the calendar step that runs
 * before it.
 */
package com.ralnetix.weatherse.forecast;

import com.ralnetix.weatherse.data.forecast.ForecastDataItemEntity;
import com.ralnetix.weatherse.format.DateTimeUtils;
import com.ralnetix.weatherse.format.WeatherIconMapper;
import com.ralnetix.weatherse.search.Location;

import java.util.Calendar;
import java.util.Date;

public class ForecastItemMapper {

    public static ForecastItem toForecastItem(ForecastDataItemEntity entity, Location location) {
        ForecastItem item = new ForecastItem(
                entity.getValidTime(),
                entity.getTemperature(),
                entity.getWindDirection(),
                entity.getWindSpeed(),
                entity.getGustSpeed(),
                entity.getTotalCloudCover(),
                entity.getThunderStormProbability(),
                entity.getVisibility(),
                entity.getPrecipitationAmountMean(),
                entity.getPrecipitationCategory(),
                entity.getHumidity(),
                entity.getPressure());
        item.setLocation(location);
        enrichItem(item, location);
        return item;
    }

    private static void enrichItem(ForecastItem item, Location location) {
        computeWindChill(item);
        // Must precede computeLocalCondition, which calls getDate and so needs the calendar in
        // place.
        computeDate(item);
        computeWeatherCondition(item);
        computeLocalCondition(item, location);
    }

    private static void computeWindChill(ForecastItem item) {
        // This is the wind chill index formula, fed with the rounded temperature; for example, t =
        // 0 and wind 10 give 10^0.16 ≈ 1.445 and 13.12 - 13.956 × 1.445 ≈ -7.05, stored as -7. It
        // is computed for every item, whatever the temperature or wind.
        double windFactor = Math.pow(item.getWindSpeed(), 0.16);
        double t = item.getTemperature();
        int windChill = (int)Math.round(13.12 + 0.6215*t - 13.956 * windFactor + 0.48669*t*windFactor);
        item.setWindChill(windChill);
    }

    private static void computeDate(ForecastItem item) {
        // validTime is parsed as UTC and converted to a local Date; Calendar.getInstance then uses
        // the default time zone and locale.
        Date date = DateTimeUtils.parseUtcToLocal(item.getValidTime());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        item.setCalendar(calendar);
    }

    private static void computeLocalCondition(ForecastItem item, Location location) {
        // The day or night flag for the icon comes from the location and the item's local date.
        boolean day = DateTimeUtils.isDaytime(location, item.getDate());
        int condition = WeatherIconMapper.getIconResource(
                day,
                item.getTotalCloudCover(),
                item.getVisibility(),
                item.getPrecipitationCategory(),
                item.getPrecipitationAmountMean(),
                item.getThunderStormProbability()
                );
        item.setLocalWeatherCondition(condition);
    }

    private static void computeWeatherCondition(ForecastItem item) {
        int condition = WeatherIconMapper.getConditionCode(
                item.getTotalCloudCover(),
                item.getVisibility(),
                item.getPrecipitationCategory(),
                item.getPrecipitationAmountMean(),
                item.getThunderStormProbability()
        );
        item.setWeatherCondition(condition);
    }

}
