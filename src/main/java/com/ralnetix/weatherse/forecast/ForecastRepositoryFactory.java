package com.ralnetix.weatherse.forecast;

import com.ralnetix.weatherse.data.forecast.ForecastCacheApi;
import com.ralnetix.weatherse.data.forecast.ForecastNetworkApi;
import com.ralnetix.weatherse.scheduler.ObserveSchedulerProvider;
import com.ralnetix.weatherse.scheduler.SubscribeSchedulerProvider;

import a.a.b_2;
import a.a.c_2;
import javax.a.a_2;

/**
 * Provider that builds a new ForecastRepository on every get(), taking each dependency from its
 * own provider at that moment.
 */
public final class ForecastRepositoryFactory implements b_2<ForecastRepository> {
  private final a.a_2<ForecastRepository> repositoryInjector;
  private final a_2<SubscribeSchedulerProvider> subscribeSchedulerProvider;
  private final a_2<ObserveSchedulerProvider> observeSchedulerProvider;
  private final a_2<ForecastNetworkApi> networkApiProvider;
  private final a_2<ForecastCacheApi> cacheApiProvider;

  public ForecastRepositoryFactory(
      a.a_2<ForecastRepository> repositoryInjector,
      a_2<SubscribeSchedulerProvider> subscribeSchedulerProvider,
      a_2<ObserveSchedulerProvider> observeSchedulerProvider,
      a_2<ForecastNetworkApi> networkApiProvider,
      a_2<ForecastCacheApi> cacheApiProvider) {
    // These checks run only when assertions are enabled. Otherwise a null provider is stored and
    // fails later, inside get().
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
    return c_2.a(
        repositoryInjector,
        new ForecastRepository(
            subscribeSchedulerProvider.get(),
            observeSchedulerProvider.get(),
            networkApiProvider.get(),
            cacheApiProvider.get()));
  }

  /**
   * Static form of the constructor, with the same arguments and no further checks.
   */
  public static b_2<ForecastRepository> create(
      a.a_2<ForecastRepository> repositoryInjector,
      a_2<SubscribeSchedulerProvider> subscribeSchedulerProvider,
      a_2<ObserveSchedulerProvider> observeSchedulerProvider,
      a_2<ForecastNetworkApi> networkApiProvider,
      a_2<ForecastCacheApi> cacheApiProvider) {
    return new ForecastRepositoryFactory(
        repositoryInjector,
        subscribeSchedulerProvider,
        observeSchedulerProvider,
        networkApiProvider,
        cacheApiProvider);
  }
}
