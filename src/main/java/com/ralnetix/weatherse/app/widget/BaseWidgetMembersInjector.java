/*
 * Members injector for Dagger that serves BaseWidget. injectMembers fills weatherRepository and
 * locationManager from their providers, and each static helper sets one of those fields alone.
 * Every call takes a value from the provider passed in, so whether widgets share instances depends
 * on that provider.
 */
package com.ralnetix.weatherse.app.widget;

import com.ralnetix.weatherse.domain.locationentry.LocationEntryRepository;
import com.ralnetix.weatherse.search.LocationSearchPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseWidgetMembersInjector implements MembersInjector<BaseWidget> {
  private final Provider<LocationEntryRepository> weatherRepositoryProvider;

  private final Provider<LocationSearchPresenter> locationManagerProvider;

  public BaseWidgetMembersInjector(
      Provider<LocationEntryRepository> weatherRepositoryProvider,
      Provider<LocationSearchPresenter> locationManagerProvider) {
    // These assertions run only when enabled; otherwise a null provider fails on the first
    // injection.
    assert weatherRepositoryProvider != null;
    this.weatherRepositoryProvider = weatherRepositoryProvider;
    assert locationManagerProvider != null;
    this.locationManagerProvider = locationManagerProvider;
  }

  @Override
  public void injectMembers(BaseWidget instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.weatherRepository = weatherRepositoryProvider.get();
    instance.locationManager = locationManagerProvider.get();
  }

  public static MembersInjector<BaseWidget> create(
      Provider<LocationEntryRepository> weatherRepositoryProvider,
      Provider<LocationSearchPresenter> locationManagerProvider) {
    return new BaseWidgetMembersInjector(weatherRepositoryProvider, locationManagerProvider);
  }

  public static void injectWeatherRepository(
      BaseWidget instance, Provider<LocationEntryRepository> weatherRepositoryProvider) {
    // Unlike injectMembers, this does not check instance for null, so a null instance throws on
    // the field write.
    instance.weatherRepository = weatherRepositoryProvider.get();
  }

  public static void injectLocationManager(
      BaseWidget instance, Provider<LocationSearchPresenter> locationManagerProvider) {
    instance.locationManager = locationManagerProvider.get();
  }
}
