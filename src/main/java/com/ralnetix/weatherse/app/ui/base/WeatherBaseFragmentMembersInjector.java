/*
 * Fills the three package-private dependency fields of a WeatherBaseFragment from providers, with
 * one get() per field on each injectMembers call. The fields must stay package-private so this
 * class, in the same package, can assign them.
 */
package com.ralnetix.weatherse.app.ui.base;

import com.ralnetix.weatherse.forecast.ForecastRepository;
import com.ralnetix.weatherse.search.LocationSearchPresenter;
import com.ralnetix.weatherse.app.ui.settings.AppPreferences;

public final class WeatherBaseFragmentMembersInjector implements dagger.MembersInjector<WeatherBaseFragment> {
  private final javax.inject.Provider<LocationSearchPresenter> locationServiceProvider;

  private final javax.inject.Provider<ForecastRepository> repositoryProvider;

  private final javax.inject.Provider<AppPreferences> settingsProvider;

  public WeatherBaseFragmentMembersInjector(javax.inject.Provider<LocationSearchPresenter> locationServiceProvider, javax.inject.Provider<ForecastRepository> repositoryProvider, javax.inject.Provider<AppPreferences> settingsProvider) {  
      // These asserts only run when assertions are enabled; otherwise a null provider throws
      // NullPointerException later inside injectMembers().
      assert locationServiceProvider != null;
    this.locationServiceProvider = locationServiceProvider;  
      assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;  
      assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Static factory taking the same arguments as the constructor, returned as the MembersInjector
   * interface.
   */
  public static dagger.MembersInjector<WeatherBaseFragment> create(javax.inject.Provider<LocationSearchPresenter> locationServiceProvider, javax.inject.Provider<ForecastRepository> repositoryProvider, javax.inject.Provider<AppPreferences> settingsProvider) {  
      return new WeatherBaseFragmentMembersInjector(locationServiceProvider, repositoryProvider, settingsProvider);
  }

  @Override
  public void injectMembers(WeatherBaseFragment instance) {  
    // A null fragment fails at once with a message, instead of a bare NullPointerException on the
    // first assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks every provider again. Whether the same instance comes back depends on how
    // that provider is bound.
    instance.locationService = locationServiceProvider.get();
    instance.weatherRepository = repositoryProvider.get();
    instance.settings = settingsProvider.get();
  }
}
