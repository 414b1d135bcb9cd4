/*
 * Dagger factory for WarningAlertLoader. It keeps a MembersInjector and Providers for the two
 * schedulers and the WarningApi. get calls newInstance, which reads each Provider, constructs the
 * loader, and passes it through member injection before returning it. Every call yields a new
 * loader because no instance is stored.
 */
package com.ralnetix.weatherse.warning;

import com.ralnetix.weatherse.data.warning.WarningApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class WarningAlertLoaderFactory implements Factory<WarningAlertLoader> {
  private final MembersInjector<WarningAlertLoader> membersInjector;
  private final javax.inject.Provider<com.ralnetix.weatherse.scheduler.SubscribeSchedulerProvider> threadExecutor;
  private final javax.inject.Provider<com.ralnetix.weatherse.scheduler.ObserveSchedulerProvider> postExecutionThread;
  private final javax.inject.Provider<WarningApi> api;

  @Override
  public WarningAlertLoader get() {
    return newInstance();
  }

  public WarningAlertLoaderFactory(
      MembersInjector<WarningAlertLoader> membersInjector,
      javax.inject.Provider<com.ralnetix.weatherse.scheduler.SubscribeSchedulerProvider> threadExecutor,
      javax.inject.Provider<com.ralnetix.weatherse.scheduler.ObserveSchedulerProvider> postExecutionThread,
      javax.inject.Provider<WarningApi> api) {  
    // These checks exist only when assertions are on; otherwise a null argument is stored and the
    // matching get call in newInstance throws a NullPointerException.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert threadExecutor != null;
    this.threadExecutor = threadExecutor;
    assert postExecutionThread != null;
    this.postExecutionThread = postExecutionThread;
    assert api != null;
    this.api = api;
  }

  public WarningAlertLoader newInstance() {
    // Injection happens after construction, so fields filled by the injector are still unset while
    // the WarningAlertLoader constructor runs.
    return MembersInjectors.injectMembers(
        this.membersInjector,
        new WarningAlertLoader(threadExecutor.get(), postExecutionThread.get(), api.get()));
  }

  public static Factory<WarningAlertLoader> create(
      MembersInjector<WarningAlertLoader> membersInjector,
      javax.inject.Provider<com.ralnetix.weatherse.scheduler.SubscribeSchedulerProvider> threadExecutor,
      javax.inject.Provider<com.ralnetix.weatherse.scheduler.ObserveSchedulerProvider> postExecutionThread,
      javax.inject.Provider<WarningApi> api) {
    return new WarningAlertLoaderFactory(membersInjector, threadExecutor, postExecutionThread, api);
  }
}
