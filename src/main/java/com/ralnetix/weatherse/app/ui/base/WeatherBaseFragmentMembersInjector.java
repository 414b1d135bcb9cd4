package com.ralnetix.weatherse.app.ui.base;

import com.ralnetix.weatherse.forecast.ForecastRepository;
import com.ralnetix.weatherse.search.LocationSearchPresenter;
import com.ralnetix.weatherse.app.ui.settings.AppPreferences;

/**
 * Copies the three providers into WeatherBaseFragment's package-private fields, calling get()
 * afresh on every injection.
 */
public final class WeatherBaseFragmentMembersInjector implements a.a_2<WeatherBaseFragment> {
  private final javax.a.a_2<LocationSearchPresenter> locationServiceProvider;

  private final javax.a.a_2<ForecastRepository> repositoryProvider;

  private final javax.a.a_2<AppPreferences> settingsProvider;

  public WeatherBaseFragmentMembersInjector(javax.a.a_2<LocationSearchPresenter> locationServiceProvider, javax.a.a_2<ForecastRepository> repositoryProvider, javax.a.a_2<AppPreferences> settingsProvider) {  
      // These asserts only run when assertions are enabled; otherwise a null provider throws
      // NullPointerException later inside a().
      assert locationServiceProvider != null;
    this.locationServiceProvider = locationServiceProvider;  
      assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;  
      assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public static a.a_2<WeatherBaseFragment> create(javax.a.a_2<LocationSearchPresenter> locationServiceProvider, javax.a.a_2<ForecastRepository> repositoryProvider, javax.a.a_2<AppPreferences> settingsProvider) {  
      return new WeatherBaseFragmentMembersInjector(locationServiceProvider, repositoryProvider, settingsProvider);
  }

  @Override
  public void a(WeatherBaseFragment instance) {  
    // Rejects a null target before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.locationService = locationServiceProvider.get();
    instance.weatherRepository = repositoryProvider.get();
    instance.settings = settingsProvider.get();
  }
}
