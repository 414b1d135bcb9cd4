/*
 * Loads one day's daylight times and hourly forecasts for the app's current location and turns
 * them into display calls on an HourListView. Each daylight result shows the header and only then
 * starts that day's forecast load, so the view has an adapter before any hour arrives. Each
 * forecast item is formatted into a BriefHourForecast and passed on one at a time. unsubscribe
 * ends both loads.
 */
package com.ralnetix.weatherse.app.ui.forecast.briefForecast.briefForecastHour;

import android.content.Context;

import com.ralnetix.weatherse.app.WeatherSEApp;
import com.ralnetix.weatherse.presenter.ResultSubscriber;
import com.ralnetix.weatherse.daylight.DaylightLoader;
import com.ralnetix.weatherse.daylight.DaylightTimes;
import com.ralnetix.weatherse.forecast.ForecastItem;
import com.ralnetix.weatherse.forecast.ForecastRepository;
import com.ralnetix.weatherse.format.DateTimeUtils;
import com.ralnetix.weatherse.format.ValueFormatter;
import com.ralnetix.weatherse.format.WindFormatter;

import java.util.Calendar;
import java.util.Locale;

public class HourPresenter implements HourSelectListener {
    /**
     * Both loaders are filled by the injector during construction, before any load can start.
     */
    ForecastRepository forecastRepository;
    DaylightLoader daylightLoader;
    private HourListView view;
    private Context context;
    
    public HourPresenter(HourListView view, Context context) {
        WeatherSEApp.getComponent().inject(this);
        this.view = view;
        this.context = context;
    }

    @Override
    public void onHourSelected(Calendar calendar) {
        loadHourlyForecast(calendar);
    }

    // loads sunrise/sunset first, then the hourly forecasts of the day
    private void loadHourlyForecast(final Calendar calendar) {
        // The location is read when the load starts, not when the presenter is created.
        daylightLoader.subscribe(daylightLoader.loadForDate(WeatherSEApp.getCurrentLocation(), calendar.getTime()),new ResultSubscriber<DaylightTimes>(){
                    @Override
                    public void onNext(DaylightTimes daylightTimes) {
                        handleDaylight(daylightTimes);
                    }

                    public void handleDaylight(DaylightTimes daylightEntry) {
                        view.showHeader(DateTimeUtils.getDayLabelResource(calendar.getTime()), daylightEntry.getSunrise(), daylightEntry.getSunset());
                        loadDailyDetails(calendar);
                    }
                });
    }

    /**
     * Ends both loads, so nothing reaches a view that is gone.
     */
    void unsubscribe() {
        daylightLoader.unsubscribe();
        forecastRepository.unsubscribe();
    }

    private void loadDailyDetails(final Calendar calendar) {
        // Only the day of the month is passed, so the calendar's month and year play no part in
        // this query.
        forecastRepository.subscribe(forecastRepository.fetchForecastsForDay(WeatherSEApp.getCurrentLocation(),calendar.get(Calendar.DAY_OF_MONTH)),new ResultSubscriber<ForecastItem>() {
            @Override
            public void onNext(ForecastItem forecastItem) {
                handleForecast(forecastItem);
            }
                    public void handleForecast(ForecastItem forecastItem) {
                        showHourForecast(forecastItem);
                    }


                });
    }

    private void showHourForecast(ForecastItem forecast) {
        String precipitation;
        // A mean of 0 or less gives an empty string; a mean of 0.456 formats as 0.46, then a line
        // break and mm/h, with the default locale's decimal mark.
        precipitation = (forecast.getPrecipitationAmountMean() <= 0) ? "" : String.format(Locale.getDefault(),"%.02f \n mm/h",forecast.getPrecipitationAmountMean());
        // The direction is a localized string resource; the speed is appended as is, then a line
        // break and m/s.
        String wind = forecast.getWindSpeed() + " " + context.getString(WindFormatter.getDirectionResource(forecast.getWindDirection())) +" \n m/s";

        BriefHourForecast hourForecast = new BriefHourForecast(DateTimeUtils.formatHour(forecast.getDate()),
                forecast.getLocalWeatherCondition(),
                ValueFormatter.formatTemperature(forecast.getTemperature()),
                precipitation,
                forecast.getCalendar(),wind);
        view.showForecast(hourForecast);

    }
}
