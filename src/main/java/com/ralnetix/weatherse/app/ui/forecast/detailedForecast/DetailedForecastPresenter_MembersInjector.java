/*
 * Dagger member injector for DetailedForecastPresenter. create wraps a provider. Each
 * injectMembers call sets the presenter's repository field to a fresh provider.get() result. A
 * null presenter is rejected with a NullPointerException.
 */
package com.ralnetix.weatherse.app.ui.forecast.detailedForecast;

import com.ralnetix.weatherse.forecast.ForecastRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailedForecastPresenter_MembersInjector implements MembersInjector<DetailedForecastPresenter> {
	private final Provider<ForecastRepository> provider;

	public DetailedForecastPresenter_MembersInjector(Provider<ForecastRepository> provider) {
		// Only checked when Java assertions are enabled.
		assert provider != null;
		this.provider = provider;
	}

	@Override
	public void injectMembers(DetailedForecastPresenter instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.repository = provider.get();
	}

	public static MembersInjector<DetailedForecastPresenter> create(Provider<ForecastRepository> provider) {
		return new DetailedForecastPresenter_MembersInjector(provider);
	}
}
