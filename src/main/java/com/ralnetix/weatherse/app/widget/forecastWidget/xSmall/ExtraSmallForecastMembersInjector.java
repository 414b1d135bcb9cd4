/*
 * Fills the injected fields of an ExtraSmallForecastViews from three providers held since
 * construction. The two fields declared on BaseWidget are set through BaseWidgetMembersInjector's
 * static helpers. The forecast repository is assigned directly, which works because that field is
 * protected and this class shares its package.
 */
package com.ralnetix.weatherse.app.widget.forecastWidget.xSmall;

import com.ralnetix.weatherse.forecast.ForecastRepository;
import com.ralnetix.weatherse.search.LocationSearchPresenter;
import com.ralnetix.weatherse.domain.locationentry.LocationEntryRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ExtraSmallForecastMembersInjector implements MembersInjector<ExtraSmallForecastViews> {
  private final Provider<LocationEntryRepository> weatherRepositoryProvider;
  private final Provider<LocationSearchPresenter> locationManagerProvider;
  private final Provider<ForecastRepository> forecastRepositoryProvider;

  public ExtraSmallForecastMembersInjector(Provider<LocationEntryRepository> weatherRepositoryProvider, Provider<LocationSearchPresenter> locationManagerProvider, Provider<ForecastRepository> forecastRepositoryProvider) {  
    // These asserts only act when assertions are enabled at runtime; otherwise a null provider is
    // stored unchecked, and a null forecast provider would only surface as a NullPointerException
    // inside injectMembers.
    assert weatherRepositoryProvider != null;
    this.weatherRepositoryProvider = weatherRepositoryProvider;
    assert locationManagerProvider != null;
    this.locationManagerProvider = locationManagerProvider;
    assert forecastRepositoryProvider != null;
    this.forecastRepositoryProvider = forecastRepositoryProvider;
  }

  public static MembersInjector<ExtraSmallForecastViews> create(Provider<LocationEntryRepository> weatherRepositoryProvider, Provider<LocationSearchPresenter> locationManagerProvider, Provider<ForecastRepository> forecastRepositoryProvider) {  
      return new ExtraSmallForecastMembersInjector(weatherRepositoryProvider, locationManagerProvider, forecastRepositoryProvider);
  }

  @Override
  public void injectMembers(ExtraSmallForecastViews instance) {  
    // A null target is rejected before any provider is consulted, so no get() runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.ralnetix.weatherse.app.widget.BaseWidgetMembersInjector.injectWeatherRepository(instance, this.weatherRepositoryProvider);
    com.ralnetix.weatherse.app.widget.BaseWidgetMembersInjector.injectLocationManager(instance, this.locationManagerProvider);
    // get() is called on every injection, so each instance receives whatever the provider hands
    // out at that moment.
    instance.forecastRepository = forecastRepositoryProvider.get();
  }

}
