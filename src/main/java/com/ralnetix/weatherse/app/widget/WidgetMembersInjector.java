/*
 * Members injector for Dagger that sets AppWidgetBase's weatherRepository from a
 * LocationEntryRepository provider on each injectMembers call; WidgetComponent uses it for
 * injectAppWidgetBase.
 */
package com.ralnetix.weatherse.app.widget;

import com.ralnetix.weatherse.domain.locationentry.LocationEntryRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WidgetMembersInjector implements MembersInjector<AppWidgetBase> {
  private final Provider<LocationEntryRepository> weatherRepositoryProvider;

  public WidgetMembersInjector(Provider<LocationEntryRepository> weatherRepositoryProvider) {
    assert weatherRepositoryProvider != null;
    this.weatherRepositoryProvider = weatherRepositoryProvider;
  }

  @Override
  public void injectMembers(AppWidgetBase instance) {
    // A null target throws NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.weatherRepository = weatherRepositoryProvider.get();
  }

  public static MembersInjector<AppWidgetBase> create(
      Provider<LocationEntryRepository> weatherRepositoryProvider) {
    return new WidgetMembersInjector(weatherRepositoryProvider);
  }
}
