/*
 * Fills the fragment's forecast, daylight and preferences fields from three providers held since
 * construction. Each injectMembers call asks each provider once and writes straight into the
 * fragment's fields, so those fields must stay non-private. Injection must happen before the
 * fragment uses the managers.
 */
package com.ralnetix.weatherse.app.ui.forecast.cardsForecastList;

import com.ralnetix.weatherse.app.ui.settings.AppPreferences;
import com.ralnetix.weatherse.forecast.ForecastRepository;
import com.ralnetix.weatherse.daylight.DaylightLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeatherCardsListFragment_MembersInjector implements MembersInjector<WeatherCardsListFragment> {
	private final Provider<ForecastRepository> weatherManagerProvider;
	private final Provider<DaylightLoader> sunManagerProvider;
	private final Provider<AppPreferences> settingsManagerProvider;

	public WeatherCardsListFragment_MembersInjector(Provider<ForecastRepository> weatherManagerProvider, Provider<DaylightLoader> sunManagerProvider, Provider<AppPreferences> settingsManagerProvider) {
		// These null checks only run when Java assertions are enabled.
		assert weatherManagerProvider != null;
		this.weatherManagerProvider = weatherManagerProvider;
		assert sunManagerProvider != null;
		this.sunManagerProvider = sunManagerProvider;
		assert settingsManagerProvider != null;
		this.settingsManagerProvider = settingsManagerProvider;
	}

	public static MembersInjector<WeatherCardsListFragment> create(Provider<ForecastRepository> weatherManagerProvider, Provider<DaylightLoader> sunManagerProvider, Provider<AppPreferences> settingsManagerProvider) {
		return new WeatherCardsListFragment_MembersInjector(weatherManagerProvider, sunManagerProvider, settingsManagerProvider);
	}

	@Override
	public void injectMembers(WeatherCardsListFragment instance) {
		// A null fragment fails fast with a NullPointerException instead of injecting nothing.
		if (instance == null) throw new NullPointerException("Cannot inject members into a null reference");
		else {
			// Whether each get() returns a shared or fresh instance depends on the provider.
			instance.weatherManager = weatherManagerProvider.get();
			instance.sunManager = sunManagerProvider.get();
			instance.settingsManager = settingsManagerProvider.get();
		}
	}
}
