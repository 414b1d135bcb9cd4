/*
 * Dagger factory that supplies the SQLite-backed widget store. It takes its Context from an
 * injected provider rather than holding a Context itself.
 */
package com.ralnetix.weatherse.data;

import android.content.Context;

import com.ralnetix.weatherse.data.widget.WidgetRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The Context is fetched per get() and handed to a new SqliteWidgetRepository; nothing is reused
 * between calls.
 */
public final class DataModuleProvideWidgetRepositoryFactory implements Factory<WidgetRepository> {
    private final DataModule module;

    private final Provider<Context> contextProvider;

    public DataModuleProvideWidgetRepositoryFactory(DataModule module, Provider<Context> contextProvider) {  
        assert module != null;
        this.module = module;
        // Both asserts only run with assertions enabled. Otherwise a null provider fails on the
        // first get() rather than at construction.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public WidgetRepository get() {  
        // A null repository from the module is rejected with a NullPointerException.
        return Preconditions.checkNotNull(
            module.provideWidgetRepository(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<WidgetRepository> create(DataModule module, Provider<Context> contextProvider) {  
        return new DataModuleProvideWidgetRepositoryFactory(module, contextProvider);
    }
}
