/*
 * Turns AppModule.provideSettings into a Factory: each get asks the context provider for a
 * Context, passes it to the module and returns the new AppPreferences, throwing
 * NullPointerException if the module returns null.
 */
package com.ralnetix.weatherse.app;

import android.content.Context;

import com.ralnetix.weatherse.app.ui.settings.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModuleSettingsFactory implements Factory<AppPreferences> {
    private final AppModule module;

    private final Provider<Context> context;

    public AppModuleSettingsFactory(AppModule module, Provider<Context> context) {
        assert module != null;
        this.module = module;
        assert context != null;
        this.context = context;
    }

    @Override
    public AppPreferences get() {
        return provideSettings();
    }

    public AppPreferences provideSettings() {
        // context.get runs on every call; in DaggerAppComponent that provider is
        // DoubleCheck-wrapped, so each AppPreferences receives the same context.
        return Preconditions.checkNotNull(module.provideSettings(context.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AppPreferences> create(AppModule module, Provider<Context> context) {
        return new AppModuleSettingsFactory(module, context);
    }
}
