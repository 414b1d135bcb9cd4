/*
 * Dagger members injector for SmallForecastWidgetRenderer. It holds three providers; injectMembers
 * fills the two base widget fields through BaseWidgetMembersInjector and then sets
 * forecastProvider directly, which works because that field is protected and both classes share a
 * package. forecastProvider is taken from its provider on every injectMembers call.
 */
package com.ralnetix.weatherse.app.widget.forecastWidget.small;

import com.ralnetix.weatherse.app.widget.BaseWidgetMembersInjector;
import com.ralnetix.weatherse.forecast.ForecastRepository;
import com.ralnetix.weatherse.search.LocationSearchPresenter;
import com.ralnetix.weatherse.domain.locationentry.LocationEntryRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmallForecastWidgetRenderer_MembersInjector
    implements MembersInjector<SmallForecastWidgetRenderer> {
  private final Provider<LocationEntryRepository> weatherRepositoryProvider;

  private final Provider<LocationSearchPresenter> locationManagerProvider;

  private final Provider<ForecastRepository> forecastProviderProvider;

  public SmallForecastWidgetRenderer_MembersInjector(
      Provider<LocationEntryRepository> weatherRepositoryProvider,
      Provider<LocationSearchPresenter> locationManagerProvider,
      Provider<ForecastRepository> forecastProviderProvider) {
    // These asserts only run with assertions enabled, so otherwise a null provider is accepted
    // here and fails later, at injection.
    assert weatherRepositoryProvider != null;
    this.weatherRepositoryProvider = weatherRepositoryProvider;
    assert locationManagerProvider != null;
    this.locationManagerProvider = locationManagerProvider;
    assert forecastProviderProvider != null;
    this.forecastProviderProvider = forecastProviderProvider;
  }

  /**
   * Static factory equal to the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<SmallForecastWidgetRenderer> create(
      Provider<LocationEntryRepository> weatherRepositoryProvider,
      Provider<LocationSearchPresenter> locationManagerProvider,
      Provider<ForecastRepository> forecastProviderProvider) {
    return new SmallForecastWidgetRenderer_MembersInjector(
        weatherRepositoryProvider, locationManagerProvider, forecastProviderProvider);
  }

  @Override
  public void injectMembers(SmallForecastWidgetRenderer instance) {
    // A null instance is rejected before any provider is queried or any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseWidgetMembersInjector.injectWeatherRepository(instance, weatherRepositoryProvider);
    BaseWidgetMembersInjector.injectLocationManager(instance, locationManagerProvider);
    // Assigned last, after the base widget fields, so the renderer is complete before its
    // constructor goes on.
    instance.forecastProvider = forecastProviderProvider.get();
  }
}
