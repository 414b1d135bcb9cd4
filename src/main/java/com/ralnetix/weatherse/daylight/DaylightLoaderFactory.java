/*
 * Dagger factory that builds a DaylightLoader on demand. It holds one Provider per constructor
 * argument plus a MembersInjector. Each get call goes through newInstance, which reads every
 * Provider at that moment, calls the constructor, and then hands the object to the MembersInjector
 * before returning it. No instance is kept, so each call yields a new DaylightLoader.
 */
package com.ralnetix.weatherse.daylight;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DaylightLoaderFactory implements Factory<DaylightLoader> {
  private final MembersInjector<DaylightLoader> membersInjector;
  private final javax.inject.Provider<com.ralnetix.weatherse.scheduler.SubscribeSchedulerProvider> threadExecutor;
  private final javax.inject.Provider<com.ralnetix.weatherse.scheduler.ObserveSchedulerProvider> postExecutionThread;
  private final javax.inject.Provider<com.ralnetix.weatherse.data.astronomy.AstronomyProvider> repository;

  @Override
  public DaylightLoader get() {
    return newInstance();
  }

  public DaylightLoaderFactory(
      MembersInjector<DaylightLoader> membersInjector,
      javax.inject.Provider<com.ralnetix.weatherse.scheduler.SubscribeSchedulerProvider> threadExecutor,
      javax.inject.Provider<com.ralnetix.weatherse.scheduler.ObserveSchedulerProvider> postExecutionThread,
      javax.inject.Provider<com.ralnetix.weatherse.data.astronomy.AstronomyProvider> repository) {  
    // These null checks run only when the JVM has assertions enabled; otherwise a null Provider is
    // stored and newInstance throws a NullPointerException when it calls get on it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert threadExecutor != null;
    this.threadExecutor = threadExecutor;
    assert postExecutionThread != null;
    this.postExecutionThread = postExecutionThread;
    assert repository != null;
    this.repository = repository;
  }

  public DaylightLoader newInstance() {
    // Member injection runs after the constructor returns, so the constructor cannot rely on
    // fields the injector fills.
    return MembersInjectors.injectMembers(
        this.membersInjector,
        new DaylightLoader(threadExecutor.get(), postExecutionThread.get(), repository.get()));
  }

  public static Factory<DaylightLoader> create(
      MembersInjector<DaylightLoader> membersInjector,
      javax.inject.Provider<com.ralnetix.weatherse.scheduler.SubscribeSchedulerProvider> threadExecutor,
      javax.inject.Provider<com.ralnetix.weatherse.scheduler.ObserveSchedulerProvider> postExecutionThread,
      javax.inject.Provider<com.ralnetix.weatherse.data.astronomy.AstronomyProvider> repository) {
    return new DaylightLoaderFactory(membersInjector, threadExecutor, postExecutionThread, repository);
  }
}
