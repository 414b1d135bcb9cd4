/*
 * Sets the app's settings field from the settings provider; DaggerAppComponent builds this
 * injector with the unscoped settings provider, so each injectMembers call stores a newly built
 * AppPreferences.
 */
package com.ralnetix.weatherse.app;

import com.ralnetix.weatherse.app.ui.settings.AppPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WeatherSEAppMembersInjector implements MembersInjector<WeatherSEApp> {
    private final Provider<AppPreferences> settingsProvider;

    public WeatherSEAppMembersInjector(Provider<AppPreferences> settingsProvider) {
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    public static MembersInjector<WeatherSEApp> create(Provider<AppPreferences> settingsProvider) {
        return new WeatherSEAppMembersInjector(settingsProvider);
    }

    @Override
    public void injectMembers(WeatherSEApp instance) {
        // A null app is rejected before the provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.settings = settingsProvider.get();
    }
}
