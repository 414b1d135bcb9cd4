package com.ralnetix.weatherse.app.widget.forecastWidget.big;

import com.ralnetix.weatherse.app.widget.BaseWidgetMembersInjector;
import com.ralnetix.weatherse.forecast.ForecastRepository;
import com.ralnetix.weatherse.search.LocationSearchPresenter;
import com.ralnetix.weatherse.domain.locationentry.LocationEntryRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills BigForecastWidgetRenderer's injected fields. The two BaseWidget fields go through shared
 * helpers, then forecastProvider is set.
 */
public final class BigForecastWidgetRenderer_MembersInjector
    implements MembersInjector<BigForecastWidgetRenderer> {
  private final Provider<LocationEntryRepository> interactorProvider;

  private final Provider<LocationSearchPresenter> locationRepositoryProvider;

  private final Provider<ForecastRepository> forecastProviderProvider;

  public BigForecastWidgetRenderer_MembersInjector(
      Provider<LocationEntryRepository> interactorProvider,
      Provider<LocationSearchPresenter> locationRepositoryProvider,
      Provider<ForecastRepository> forecastProviderProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider fails at the
    // first injectMembers call.
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
    assert locationRepositoryProvider != null;
    this.locationRepositoryProvider = locationRepositoryProvider;
    assert forecastProviderProvider != null;
    this.forecastProviderProvider = forecastProviderProvider;
  }

  public static MembersInjector<BigForecastWidgetRenderer> create(
      Provider<LocationEntryRepository> interactorProvider,
      Provider<LocationSearchPresenter> locationRepositoryProvider,
      Provider<ForecastRepository> forecastProviderProvider) {
    return new BigForecastWidgetRenderer_MembersInjector(
        interactorProvider, locationRepositoryProvider, forecastProviderProvider);
  }

  @Override
  public void injectMembers(BigForecastWidgetRenderer instance) {
    // Rejecting null here makes the failure name injection rather than a later field access.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseWidgetMembersInjector.injectWeatherRepository(instance, interactorProvider);
    BaseWidgetMembersInjector.injectLocationManager(instance, locationRepositoryProvider);
    // Calls get() on every injection. Whether instances are shared depends on the provider's
    // scope.
    instance.forecastProvider = forecastProviderProvider.get();
  }
}
