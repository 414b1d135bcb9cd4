/*
 * Wraps AppModule.provideThreadExecutor as a Factory, which DaggerAppComponent hands to each
 * loader and repository factory as their source of subscribe scheduler providers.
 */
package com.ralnetix.weatherse.app;

import com.ralnetix.weatherse.scheduler.SubscribeSchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideThreadExecutor on every get, so each caller receives its own IoSchedulerProvider. A
 * null result throws NullPointerException.
 */
public final class AppModuleThreadExecutorFactory implements Factory<SubscribeSchedulerProvider> {
    private final AppModule module;

    public AppModuleThreadExecutorFactory(AppModule module) {
        // Checked only with assertions enabled; a null module otherwise fails with
        // NullPointerException on the first get.
        assert module != null;
        this.module = module;
    }

    @Override
    public SubscribeSchedulerProvider get() {
        return provideThreadExecutor();
    }

    public SubscribeSchedulerProvider provideThreadExecutor() {
        return Preconditions.checkNotNull(module.provideThreadExecutor(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same as calling the constructor, returned as the Factory interface.
     */
    public static Factory<SubscribeSchedulerProvider> create(AppModule module) {
        return new AppModuleThreadExecutorFactory(module);
    }
}
