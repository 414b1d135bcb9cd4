/*
 * Sets the repository field of a DayPresenter from a Provider of ForecastRepository each time
 * injectMembers is called. The null check on the provider in the constructor runs only when Java
 * assertions are enabled.
 */
package com.ralnetix.weatherse.app.ui.forecast.briefForecast.briefForecastDay;

import com.ralnetix.weatherse.forecast.ForecastRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DayPresenterMembersInjector implements MembersInjector<DayPresenter> {

    private final Provider<ForecastRepository> provider;

    public DayPresenterMembersInjector(Provider<ForecastRepository> provider) {
        assert provider != null;

        this.provider = provider;
    }

    public static MembersInjector<DayPresenter> create(Provider<ForecastRepository> provider) {
        return new DayPresenterMembersInjector(provider);
    }

    @Override
    public void injectMembers(DayPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Asks the provider for a repository on each injection; whether that is a shared or a new
        // instance depends on the provider.
        instance.repository = provider.get();
    }

}
