/*
 * Wraps AppModule.providePostExecutionThread as a Factory, which DaggerAppComponent hands to each
 * loader and repository factory as their source of observe scheduler providers.
 */
package com.ralnetix.weatherse.app;

import com.ralnetix.weatherse.scheduler.ObserveSchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls providePostExecutionThread on every get, so each caller receives its own
 * MainThreadSchedulerProvider. A null result throws NullPointerException.
 */
public final class AppModulePostExecutionThreadFactory implements Factory<ObserveSchedulerProvider> {
    private final AppModule module;

    public AppModulePostExecutionThreadFactory(AppModule module) {
        // The assert runs only when assertions are enabled; otherwise a null module fails with
        // NullPointerException on the first get.
        assert module != null;
        this.module = module;
    }

    @Override
    public ObserveSchedulerProvider get() {
        return providePostExecutionThread();
    }

    public ObserveSchedulerProvider providePostExecutionThread() {
        return Preconditions.checkNotNull(module.providePostExecutionThread(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same as calling the constructor, returned as the Factory interface.
     */
    public static Factory<ObserveSchedulerProvider> create(AppModule module) {
        return new AppModulePostExecutionThreadFactory(module);
    }
}
