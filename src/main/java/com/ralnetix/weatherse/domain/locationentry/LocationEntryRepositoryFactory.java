/*
 * Builds LocationEntryRepository instances for dependency injection: each get pulls the two
 * scheduler providers and the widget store from their providers, constructs a new repository, then
 * runs the members injector on it before returning it. Nothing is cached here, so every get yields
 * a distinct repository; whether its dependencies are shared depends on the providers passed in.
 */
package com.ralnetix.weatherse.domain.locationentry;

import com.ralnetix.weatherse.data.widget.WidgetRepository;
import com.ralnetix.weatherse.scheduler.ObserveSchedulerProvider;
import com.ralnetix.weatherse.scheduler.SubscribeSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class LocationEntryRepositoryFactory implements Factory<LocationEntryRepository> {
    private final MembersInjector<LocationEntryRepository> membersInjector;

    private final Provider<SubscribeSchedulerProvider> subscribeSchedulerProvider;

    private final Provider<ObserveSchedulerProvider> observeSchedulerProvider;

    private final Provider<WidgetRepository> widgetRepository;

    public LocationEntryRepositoryFactory(
            MembersInjector<LocationEntryRepository> membersInjector,
            Provider<SubscribeSchedulerProvider> subscribeSchedulerProvider,
            Provider<ObserveSchedulerProvider> observeSchedulerProvider,
            Provider<WidgetRepository> widgetRepository) {
        // These asserts run only with assertions enabled; a null provider otherwise surfaces as
        // NullPointerException on the first get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert subscribeSchedulerProvider != null;
        this.subscribeSchedulerProvider = subscribeSchedulerProvider;
        assert observeSchedulerProvider != null;
        this.observeSchedulerProvider = observeSchedulerProvider;
        assert widgetRepository != null;
        this.widgetRepository = widgetRepository;
    }

    @Override
    public LocationEntryRepository get() {
        return newInstance();
    }

    public LocationEntryRepository newInstance() {
        // Java evaluates the constructor arguments left to right, so the subscribe scheduler, the
        // observe scheduler and the widget store are fetched in that order. The injector runs only
        // after the constructor has finished, so injected fields are unset while the constructor
        // runs.
        return MembersInjectors.injectMembers(
                membersInjector,
                new LocationEntryRepository(
                        subscribeSchedulerProvider.get(),
                        observeSchedulerProvider.get(),
                        widgetRepository.get()));
    }

    /**
     * Equivalent to calling the constructor, typed as the Factory interface.
     */
    public static Factory<LocationEntryRepository> create(
            MembersInjector<LocationEntryRepository> membersInjector,
            Provider<SubscribeSchedulerProvider> subscribeSchedulerProvider,
            Provider<ObserveSchedulerProvider> observeSchedulerProvider,
            Provider<WidgetRepository> widgetRepository) {
        return new LocationEntryRepositoryFactory(
                membersInjector,
                subscribeSchedulerProvider,
                observeSchedulerProvider,
                widgetRepository);
    }
}
