/*
 * Fills the injected fields of a BigSunViews. The two fields from BaseWidget are set through
 * BaseWidgetMembersInjector's static helpers, and the daylight loader goes directly into the
 * package-private sunRepository field, which this class can reach because it shares the package.
 */
package com.ralnetix.weatherse.app.widget.sunWidget.big;

import com.ralnetix.weatherse.daylight.DaylightLoader;
import com.ralnetix.weatherse.search.LocationSearchPresenter;
import com.ralnetix.weatherse.domain.locationentry.LocationEntryRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BigSunMembersInjector implements MembersInjector<BigSunViews> {
  private final Provider<LocationEntryRepository> weatherRepositoryProvider;
  private final Provider<LocationSearchPresenter> locationManagerProvider;
  private final Provider<DaylightLoader> sunRepositoryProvider;

  public BigSunMembersInjector(Provider<LocationEntryRepository> weatherRepositoryProvider, Provider<LocationSearchPresenter> locationManagerProvider, Provider<DaylightLoader> sunRepositoryProvider) {  
    // The asserts only act when assertions are enabled at runtime, so a null provider can
    // otherwise reach the fields unchecked.
    assert weatherRepositoryProvider != null;
    this.weatherRepositoryProvider = weatherRepositoryProvider;
    assert locationManagerProvider != null;
    this.locationManagerProvider = locationManagerProvider;
    assert sunRepositoryProvider != null;
    this.sunRepositoryProvider = sunRepositoryProvider;
  }

  public static MembersInjector<BigSunViews> create(Provider<LocationEntryRepository> weatherRepositoryProvider, Provider<LocationSearchPresenter> locationManagerProvider, Provider<DaylightLoader> sunRepositoryProvider) {  
      return new BigSunMembersInjector(weatherRepositoryProvider, locationManagerProvider, sunRepositoryProvider);
  }

  @Override
  public void injectMembers(BigSunViews instance) {  
    // A null target is refused with a NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.ralnetix.weatherse.app.widget.BaseWidgetMembersInjector.injectWeatherRepository(instance, this.weatherRepositoryProvider);
    com.ralnetix.weatherse.app.widget.BaseWidgetMembersInjector.injectLocationManager(instance, this.locationManagerProvider);
    // A fresh get() happens for each injected instance.
    instance.sunRepository = sunRepositoryProvider.get();
  }

}
