/*
 * Adapts AppModule.provideContext to Dagger's Factory interface: get and provideContext both
 * return the module's stored context, and a null result throws NullPointerException with the
 * message shown. create is a static shortcut for the constructor.
 */
package com.ralnetix.weatherse.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModuleContextFactory implements Factory<Context> {
    private final AppModule module;

    public AppModuleContextFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Context get() {
        return provideContext();
    }

    public Context provideContext() {
        return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(AppModule module) {
        return new AppModuleContextFactory(module);
    }
}
