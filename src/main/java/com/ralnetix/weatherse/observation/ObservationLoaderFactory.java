/*
 * Dagger factory for ObservationLoader. The constructor stores a MembersInjector and three
 * Providers. get delegates to newInstance, which takes the current value from each Provider and
 * builds the loader with them in the order subscribe scheduler, observe scheduler, RadarProvider.
 * It then runs member injection on the new object. Nothing is cached, so every get returns a fresh
 * loader.
 */
package com.ralnetix.weatherse.observation;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ObservationLoaderFactory implements Factory<ObservationLoader> {
  private final MembersInjector<ObservationLoader> membersInjector;
  private final javax.inject.Provider<com.ralnetix.weatherse.scheduler.SubscribeSchedulerProvider> threadExecutor;
  private final javax.inject.Provider<com.ralnetix.weatherse.scheduler.ObserveSchedulerProvider> postExecutionThread;
  private final javax.inject.Provider<com.ralnetix.weatherse.data.radar.RadarProvider> repository;

  @Override
  public ObservationLoader get() {
    return newInstance();
  }

  public ObservationLoaderFactory(
      MembersInjector<ObservationLoader> membersInjector,
      javax.inject.Provider<com.ralnetix.weatherse.scheduler.SubscribeSchedulerProvider> threadExecutor,
      javax.inject.Provider<com.ralnetix.weatherse.scheduler.ObserveSchedulerProvider> postExecutionThread,
      javax.inject.Provider<com.ralnetix.weatherse.data.radar.RadarProvider> repository) {  
    // Checked only with assertions enabled; without them a null Provider is accepted here and
    // newInstance then throws a NullPointerException.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert threadExecutor != null;
    this.threadExecutor = threadExecutor;
    assert postExecutionThread != null;
    this.postExecutionThread = postExecutionThread;
    assert repository != null;
    this.repository = repository;
  }

  public ObservationLoader newInstance() {
    return MembersInjectors.injectMembers(
        this.membersInjector,
        new ObservationLoader(threadExecutor.get(), postExecutionThread.get(), repository.get()));
  }

  /**
   * Static entry point that only calls the constructor; it adds no checks of its own.
   */
  public static Factory<ObservationLoader> create(
      MembersInjector<ObservationLoader> membersInjector,
      javax.inject.Provider<com.ralnetix.weatherse.scheduler.SubscribeSchedulerProvider> threadExecutor,
      javax.inject.Provider<com.ralnetix.weatherse.scheduler.ObserveSchedulerProvider> postExecutionThread,
      javax.inject.Provider<com.ralnetix.weatherse.data.radar.RadarProvider> repository) {
    return new ObservationLoaderFactory(membersInjector, threadExecutor, postExecutionThread, repository);
  }
}
