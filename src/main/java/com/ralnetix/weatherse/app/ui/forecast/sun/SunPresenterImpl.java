/*
 * Connects the sun list view to an injected DaylightLoader. loadSunTimes subscribes to twelve days
 * of daylight times for the current location and hands each value to the view as it arrives.
 * onRefresh, called from the fragment's onPause, unsubscribes, so no more values reach the view.
 */
package com.ralnetix.weatherse.app.ui.forecast.sun;

import com.ralnetix.weatherse.app.WeatherSEApp;
import com.ralnetix.weatherse.presenter.ResultSubscriber;
import com.ralnetix.weatherse.daylight.DaylightLoader;
import com.ralnetix.weatherse.daylight.DaylightTimes;

import javax.inject.Inject;

public class SunPresenterImpl implements SunPresenter {
    private SunView view;
    @Inject DaylightLoader repository;

    /**
     * @param view - implementation of {@link SunView}
     */
    public SunPresenterImpl(SunView view) {
        // Injection fills repository, which must be set before loadSunTimes or onRefresh use it.
        WeatherSEApp.getComponent().inject(this);
        this.view = view;
    }

    @Override
    public void onReset() {}

    @Override
    public void onRefresh() {
        repository.unsubscribe();
    }

    @Override
    public void loadSunTimes() {
        fetchSunTimes();
    }

    /**
     * Loads the sun times for the current location and passes
     * each {@link DaylightTimes} to the view
     */
    private void fetchSunTimes() {
        // With 12 days requested, the adapter receives up to twelve rows, one addSunTimes call per
        // emitted value.
        repository.subscribe(repository.loadForDays(WeatherSEApp.getCurrentLocation(), 12),
                new ResultSubscriber<DaylightTimes>() {
            @Override
            public void onNext(DaylightTimes value) {
                view.addSunTimes(value);
            }
        });
    }
}
