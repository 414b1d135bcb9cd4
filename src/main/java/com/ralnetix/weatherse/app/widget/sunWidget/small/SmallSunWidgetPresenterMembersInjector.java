/*
 * Dagger members injector for the small sun widget presenter. It holds three providers. In
 * injectMembers it fills the presenter's base fields through BaseWidgetMembersInjector, then sets
 * the presenter's own sunInteractor field. create() only forwards to the constructor.
 */
package com.ralnetix.weatherse.app.widget.sunWidget.small;

import com.ralnetix.weatherse.app.widget.BaseWidgetMembersInjector;
import com.ralnetix.weatherse.daylight.DaylightLoader;
import com.ralnetix.weatherse.domain.locationentry.LocationEntryRepository;
import com.ralnetix.weatherse.search.LocationSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmallSunWidgetPresenterMembersInjector implements MembersInjector<SmallSunWidgetPresenter> {
    private final Provider<LocationEntryRepository> weatherRepositoryProvider;

    private final Provider<LocationSearchPresenter> locationManagerProvider;

    private final Provider<DaylightLoader> sunInteractorProvider;

    public SmallSunWidgetPresenterMembersInjector(Provider<LocationEntryRepository> weatherRepositoryProvider, Provider<LocationSearchPresenter> locationManagerProvider, Provider<DaylightLoader> sunInteractorProvider) {  
        // These asserts only run when assertions are enabled. With them off, a null provider is
        // stored here and fails on the first injection.
        assert weatherRepositoryProvider != null;
        this.weatherRepositoryProvider = weatherRepositoryProvider;
        assert locationManagerProvider != null;
        this.locationManagerProvider = locationManagerProvider;
        assert sunInteractorProvider != null;
        this.sunInteractorProvider = sunInteractorProvider;
    }

    public static MembersInjector<SmallSunWidgetPresenter> create(Provider<LocationEntryRepository> weatherRepositoryProvider, Provider<LocationSearchPresenter> locationManagerProvider, Provider<DaylightLoader> sunInteractorProvider) {  
        return new SmallSunWidgetPresenterMembersInjector(weatherRepositoryProvider, locationManagerProvider, sunInteractorProvider);
    }

    @Override
    public void injectMembers(SmallSunWidgetPresenter instance) {  
        // A null presenter is rejected before any provider is called, so no dependency is created
        // for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseWidgetMembersInjector.injectWeatherRepository(instance, weatherRepositoryProvider);  
        BaseWidgetMembersInjector.injectLocationManager(instance, locationManagerProvider);  
        // The loader is taken from its provider at injection time and assigned directly. That
        // works only because the presenter's field is package-visible.
        instance.sunInteractor = sunInteractorProvider.get();
    }
}
