package com.ralnetix.weatherse.app.widget.sunWidget.small;

import com.ralnetix.weatherse.app.widget.BaseWidgetMembersInjector;
import com.ralnetix.weatherse.daylight.DaylightLoader;
import com.ralnetix.weatherse.domain.locationentry.LocationEntryRepository;
import com.ralnetix.weatherse.search.LocationSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the two base widget fields first and then sunInteractor, taking a fresh get() from each
 * provider on every injection.
 */
public final class SmallSunWidgetPresenterMembersInjector implements MembersInjector<SmallSunWidgetPresenter> {
    private final Provider<LocationEntryRepository> configStoreProvider;

    private final Provider<LocationSearchPresenter> locationProviderProvider;

    private final Provider<DaylightLoader> sunInteractorProvider;

    public SmallSunWidgetPresenterMembersInjector(Provider<LocationEntryRepository> configStoreProvider, Provider<LocationSearchPresenter> locationProviderProvider, Provider<DaylightLoader> sunInteractorProvider) {  
        // These asserts only run when assertions are enabled; otherwise a null provider surfaces
        // later in injectMembers.
        assert configStoreProvider != null;
        this.configStoreProvider = configStoreProvider;
        assert locationProviderProvider != null;
        this.locationProviderProvider = locationProviderProvider;
        assert sunInteractorProvider != null;
        this.sunInteractorProvider = sunInteractorProvider;
    }

    public static MembersInjector<SmallSunWidgetPresenter> create(Provider<LocationEntryRepository> configStoreProvider, Provider<LocationSearchPresenter> locationProviderProvider, Provider<DaylightLoader> sunInteractorProvider) {  
        return new SmallSunWidgetPresenterMembersInjector(configStoreProvider, locationProviderProvider, sunInteractorProvider);
    }

    @Override
    public void injectMembers(SmallSunWidgetPresenter instance) {  
        // A null instance fails fast with a message instead of failing inside the base injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseWidgetMembersInjector.injectWeatherRepository(instance, configStoreProvider);  
        BaseWidgetMembersInjector.injectLocationManager(instance, locationProviderProvider);  
        instance.sunInteractor = sunInteractorProvider.get();
    }
}
