/*
 * Creates ForecastRepository instances for a dependency-injection graph built on dagger's Factory
 * and MembersInjector. Each get() pulls a fresh value from each of the four providers, constructs
 * a new repository with them, and then runs the members injector on it before returning it. No
 * instance is cached here, so scoping is left to whatever holds the factory.
 */
package com.ralnetix.weatherse.forecast;

import com.ralnetix.weatherse.data.forecast.ForecastCacheApi;
import com.ralnetix.weatherse.data.forecast.ForecastNetworkApi;
import com.ralnetix.weatherse.scheduler.ObserveSchedulerProvider;
import com.ralnetix.weatherse.scheduler.SubscribeSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ForecastRepositoryFactory implements Factory<ForecastRepository> {
  private final MembersInjector<ForecastRepository> repositoryInjector;
  private final Provider<SubscribeSchedulerProvider> subscribeSchedulerProvider;
  private final Provider<ObserveSchedulerProvider> observeSchedulerProvider;
  private final Provider<ForecastNetworkApi> networkApiProvider;
  private final Provider<ForecastCacheApi> cacheApiProvider;

  public ForecastRepositoryFactory(
      MembersInjector<ForecastRepository> repositoryInjector,
      Provider<SubscribeSchedulerProvider> subscribeSchedulerProvider,
      Provider<ObserveSchedulerProvider> observeSchedulerProvider,
      Provider<ForecastNetworkApi> networkApiProvider,
      Provider<ForecastCacheApi> cacheApiProvider) {
    // These null checks run only when assertions are enabled; otherwise a null provider is stored
    // and fails later, inside get().
    assert repositoryInjector != null;
    this.repositoryInjector = repositoryInjector;
    assert subscribeSchedulerProvider != null;
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
    assert observeSchedulerProvider != null;
    this.observeSchedulerProvider = observeSchedulerProvider;
    assert networkApiProvider != null;
    this.networkApiProvider = networkApiProvider;
    assert cacheApiProvider != null;
    this.cacheApiProvider = cacheApiProvider;
  }

  @Override
  public ForecastRepository get() {
    // injectMembers applies the injector to the newly built repository and returns that same
    // instance, so constructor injection happens first and member injection second.
    return MembersInjectors.injectMembers(
        repositoryInjector,
        new ForecastRepository(
            subscribeSchedulerProvider.get(),
            observeSchedulerProvider.get(),
            networkApiProvider.get(),
            cacheApiProvider.get()));
  }

  /**
   * A static entry point equivalent to the constructor, returning the object typed as Factory.
   */
  public static Factory<ForecastRepository> create(
      MembersInjector<ForecastRepository> repositoryInjector,
      Provider<SubscribeSchedulerProvider> subscribeSchedulerProvider,
      Provider<ObserveSchedulerProvider> observeSchedulerProvider,
      Provider<ForecastNetworkApi> networkApiProvider,
      Provider<ForecastCacheApi> cacheApiProvider) {
    return new ForecastRepositoryFactory(
        repositoryInjector,
        subscribeSchedulerProvider,
        observeSchedulerProvider,
        networkApiProvider,
        cacheApiProvider);
  }
}
