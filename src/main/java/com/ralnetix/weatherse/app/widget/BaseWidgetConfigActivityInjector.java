/*
 * Members injector for Dagger that gives a BaseWidgetConfigActivity its LocationEntryRepository.
 * It takes a value from the provider on each injectMembers call and rejects a null activity with
 * NullPointerException.
 */
package com.ralnetix.weatherse.app.widget;

import com.ralnetix.weatherse.domain.locationentry.LocationEntryRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseWidgetConfigActivityInjector implements MembersInjector<BaseWidgetConfigActivity> {
  private final Provider<LocationEntryRepository> weatherRepositoryProvider;

  public BaseWidgetConfigActivityInjector(
      Provider<LocationEntryRepository> weatherRepositoryProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails later, in
    // injectMembers.
    assert weatherRepositoryProvider != null;
    this.weatherRepositoryProvider = weatherRepositoryProvider;
  }

  @Override
  public void injectMembers(BaseWidgetConfigActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.weatherRepository = weatherRepositoryProvider.get();
  }

  public static MembersInjector<BaseWidgetConfigActivity> create(
      Provider<LocationEntryRepository> weatherRepositoryProvider) {
    return new BaseWidgetConfigActivityInjector(weatherRepositoryProvider);
  }
}
