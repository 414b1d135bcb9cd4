package com.ralnetix.weatherse.app.ui.forecast.briefForecast.briefForecastHour;

import com.ralnetix.weatherse.daylight.DaylightLoader;
import com.ralnetix.weatherse.forecast.ForecastRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets both repository fields of a HourPresenter from their providers.
 */
public final class HourPresenterMembersInjector implements MembersInjector<HourPresenter> {
    private final Provider<DaylightLoader> hourlyRepositoryProvider;
    private final Provider<ForecastRepository> dailyRepositoryProvider;

    public HourPresenterMembersInjector(
            Provider<DaylightLoader> hourlyRepositoryProvider,
            Provider<ForecastRepository> dailyRepositoryProvider) {
        // These checks run only with assertions enabled. Without them, a null provider fails
        // later, in injectMembers.
        assert hourlyRepositoryProvider != null;
        this.hourlyRepositoryProvider = hourlyRepositoryProvider;
        assert dailyRepositoryProvider != null;
        this.dailyRepositoryProvider = dailyRepositoryProvider;
    }

    public static MembersInjector<HourPresenter> create(
            Provider<DaylightLoader> hourlyRepositoryProvider,
            Provider<ForecastRepository> dailyRepositoryProvider) {
        return new HourPresenterMembersInjector(
                hourlyRepositoryProvider, dailyRepositoryProvider);
    }

    @Override
    public void injectMembers(HourPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get() is called on every injection, so each presenter gets whatever the provider yields
        // at that time.
        instance.hourlyRepository = hourlyRepositoryProvider.get();
        instance.dailyRepository = dailyRepositoryProvider.get();
    }
}
