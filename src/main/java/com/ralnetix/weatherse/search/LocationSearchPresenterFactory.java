/*
 * Builds LocationSearchPresenter instances for Dagger from one Provider per constructor argument
 * plus a MembersInjector. Each get call makes a new presenter. It takes a fresh value from every
 * provider in constructor order and then applies member injection to the result. The static create
 * method wires the providers into a factory.
 */
package com.ralnetix.weatherse.search;

import com.ralnetix.weatherse.data.location.LatestLocationApi;
import com.ralnetix.weatherse.data.location.LocationApi;
import com.ralnetix.weatherse.scheduler.ObserveSchedulerProvider;
import com.ralnetix.weatherse.scheduler.SubscribeSchedulerProvider;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LocationSearchPresenterFactory implements Factory<LocationSearchPresenter> {
    private final MembersInjector<LocationSearchPresenter> presenterMembersInjector;
    private final Provider<SubscribeSchedulerProvider> subscribeSchedulerProvider;
    private final Provider<ObserveSchedulerProvider> observeSchedulerProvider;
    private final Provider<LocationApi> locationApiProvider;
    private final Provider<LatestLocationApi> latestLocationApiProvider;

    public LocationSearchPresenterFactory(MembersInjector<LocationSearchPresenter> presenterMembersInjector, Provider<SubscribeSchedulerProvider> subscribeSchedulerProvider, Provider<ObserveSchedulerProvider> observeSchedulerProvider, Provider<LocationApi> locationApiProvider, Provider<LatestLocationApi> latestLocationApiProvider) {
        // These asserts only run when the JVM has assertions enabled. Otherwise a null Provider is
        // stored as is and throws NullPointerException once createPresenter calls it.
        assert presenterMembersInjector != null;
        this.presenterMembersInjector = presenterMembersInjector;
        assert subscribeSchedulerProvider != null;
        this.subscribeSchedulerProvider = subscribeSchedulerProvider;
        assert observeSchedulerProvider != null;
        this.observeSchedulerProvider = observeSchedulerProvider;
        assert locationApiProvider != null;
        this.locationApiProvider = locationApiProvider;
        assert latestLocationApiProvider != null;
        this.latestLocationApiProvider = latestLocationApiProvider;
    }

    /**
     * No instance is cached, so every request yields a separate presenter.
     */
    @Override
    public LocationSearchPresenter get() {
        return createPresenter();
    }

    public LocationSearchPresenter createPresenter() {
        // The constructor runs first with all four dependencies. Member injection then works on
        // the finished object, and that same instance is returned.
        return MembersInjectors.injectMembers(presenterMembersInjector, new LocationSearchPresenter(subscribeSchedulerProvider.get(), observeSchedulerProvider.get(), locationApiProvider.get(), latestLocationApiProvider.get()));
    }

    /**
     * Does the same as the constructor, but the result is typed as the Factory interface.
     */
    public static Factory<LocationSearchPresenter> create(MembersInjector<LocationSearchPresenter> presenterMembersInjector, Provider<SubscribeSchedulerProvider> subscribeSchedulerProvider, Provider<ObserveSchedulerProvider> observeSchedulerProvider, Provider<LocationApi> locationApiProvider, Provider<LatestLocationApi> latestLocationApiProvider) {
        return new LocationSearchPresenterFactory(presenterMembersInjector, subscribeSchedulerProvider, observeSchedulerProvider, locationApiProvider, latestLocationApiProvider);
    }
}
