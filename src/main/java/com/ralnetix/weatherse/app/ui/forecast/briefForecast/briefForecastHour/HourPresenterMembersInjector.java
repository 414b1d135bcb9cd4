/*
 * Fills an HourPresenter's daylightLoader and forecastRepository fields from the two providers it
 * is built with. create is a factory for the constructor. injectMembers asks each provider for a
 * value on every call, so whether presenters share an instance depends on the providers.
 */
package com.ralnetix.weatherse.app.ui.forecast.briefForecast.briefForecastHour;

import com.ralnetix.weatherse.daylight.DaylightLoader;
import com.ralnetix.weatherse.forecast.ForecastRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HourPresenterMembersInjector implements MembersInjector<HourPresenter> {
    private final Provider<DaylightLoader> daylightLoaderProvider;
    private final Provider<ForecastRepository> forecastRepositoryProvider;

    public HourPresenterMembersInjector(
            Provider<DaylightLoader> daylightLoaderProvider,
            Provider<ForecastRepository> forecastRepositoryProvider) {
        // These asserts run only when assertions are enabled, so otherwise a null provider passes
        // here and fails on the first injection.
        assert daylightLoaderProvider != null;
        this.daylightLoaderProvider = daylightLoaderProvider;
        assert forecastRepositoryProvider != null;
        this.forecastRepositoryProvider = forecastRepositoryProvider;
    }

    public static MembersInjector<HourPresenter> create(
            Provider<DaylightLoader> daylightLoaderProvider,
            Provider<ForecastRepository> forecastRepositoryProvider) {
        return new HourPresenterMembersInjector(
                daylightLoaderProvider, forecastRepositoryProvider);
    }

    @Override
    public void injectMembers(HourPresenter instance) {
        // A null instance is rejected up front.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.daylightLoader = daylightLoaderProvider.get();
        instance.forecastRepository = forecastRepositoryProvider.get();
    }
}
