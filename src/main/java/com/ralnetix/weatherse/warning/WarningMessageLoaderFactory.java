/*
 * Dagger factory for WarningMessageLoader, built the same way as the other loader factories. The
 * constructor stores a MembersInjector and three Providers. get forwards to newInstance, which
 * takes the current scheduler and WarningApi values from the Providers, constructs the loader,
 * then applies member injection. Since no instance is held, each get yields a separate loader.
 */
package com.ralnetix.weatherse.warning;

import com.ralnetix.weatherse.data.warning.WarningApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class WarningMessageLoaderFactory implements Factory<WarningMessageLoader> {
  private final MembersInjector<WarningMessageLoader> membersInjector;
  private final javax.inject.Provider<com.ralnetix.weatherse.scheduler.SubscribeSchedulerProvider> threadExecutor;
  private final javax.inject.Provider<com.ralnetix.weatherse.scheduler.ObserveSchedulerProvider> postExecutionThread;
  private final javax.inject.Provider<WarningApi> api;

  @Override
  public WarningMessageLoader get() {
    return newInstance();
  }

  public WarningMessageLoaderFactory(
      MembersInjector<WarningMessageLoader> membersInjector,
      javax.inject.Provider<com.ralnetix.weatherse.scheduler.SubscribeSchedulerProvider> threadExecutor,
      javax.inject.Provider<com.ralnetix.weatherse.scheduler.ObserveSchedulerProvider> postExecutionThread,
      javax.inject.Provider<WarningApi> api) {  
    // Assertions are off by default in Java, so these checks usually do nothing and a null
    // Provider surfaces only when newInstance calls get on it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert threadExecutor != null;
    this.threadExecutor = threadExecutor;
    assert postExecutionThread != null;
    this.postExecutionThread = postExecutionThread;
    assert api != null;
    this.api = api;
  }

  public WarningMessageLoader newInstance() {
    return MembersInjectors.injectMembers(
        this.membersInjector,
        new WarningMessageLoader(threadExecutor.get(), postExecutionThread.get(), api.get()));
  }

  /**
   * Static creation method with the same argument order as the constructor; it performs no extra
   * validation.
   */
  public static Factory<WarningMessageLoader> create(
      MembersInjector<WarningMessageLoader> membersInjector,
      javax.inject.Provider<com.ralnetix.weatherse.scheduler.SubscribeSchedulerProvider> threadExecutor,
      javax.inject.Provider<com.ralnetix.weatherse.scheduler.ObserveSchedulerProvider> postExecutionThread,
      javax.inject.Provider<WarningApi> api) {
    return new WarningMessageLoaderFactory(membersInjector, threadExecutor, postExecutionThread, api);
  }
}
