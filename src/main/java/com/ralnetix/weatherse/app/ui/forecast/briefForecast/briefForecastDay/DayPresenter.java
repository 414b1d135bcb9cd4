/*
 * Loads daily summaries for the app's current location and hands each one to a DayView as a single
 * row. loadDays subscribes to the repository's fetch. onNext turns each ForecastItem into a
 * day-label resource, an icon resource, a temperature text and a precipitation text, then calls
 * addDay. The injector sets the repository during the constructor, so it is ready before loadDays
 * runs.
 */
package com.ralnetix.weatherse.app.ui.forecast.briefForecast.briefForecastDay;

import com.ralnetix.weatherse.app.WeatherSEApp;
import com.ralnetix.weatherse.presenter.ResultSubscriber;
import com.ralnetix.weatherse.forecast.ForecastItem;
import com.ralnetix.weatherse.forecast.ForecastRepository;
import com.ralnetix.weatherse.format.DateTimeUtils;
import com.ralnetix.weatherse.format.ValueFormatter;

public class DayPresenter implements DayLoader {

    /**
     * Package-private so DayPresenterMembersInjector can assign it; it stays null until the inject
     * call in the constructor.
     */
    ForecastRepository repository;
    private DayView view;

    public DayPresenter(DayView view) {
        this.view = view;
        // Injection happens here, so the repository is set before any loadDays call.
        WeatherSEApp.getComponent().inject(this);
    }

    @Override
    public void loadDays() {
        // Reads the current location at call time; DayListFragment checks that it is not null
        // before calling loadDays.
        repository.subscribe(
                repository.fetchDailySummaries(WeatherSEApp.getCurrentLocation()),
                new ResultSubscriber<ForecastItem>() {

                    @Override
                    public void onNext(ForecastItem item) {
                        showDay(item);
                    }

                    public void showDay(ForecastItem item) {
                        // A mean of zero or below gives an empty string, and the row then shows
                        // no precipitation text.
                        String precipitation = item.getPrecipitationAmountMean() <= 0 ? "" : ValueFormatter.formatPrecipitation(item.getPrecipitationAmountMean());
                        // The temperature text joins two values with a slash and a trailing degree
                        // sign, so values 12 and 5 give "12/5°".
                        view.addDay(
                                DateTimeUtils.getDayLabelResource(item.getDate()),
                                item.getLocalWeatherCondition(),
                                item.getApparentTemperature() + "/" + item.getDewPoint() + "°",
                                precipitation,
                                item.getCalendar()
                        );
                    }
                }
        );
    }
}
