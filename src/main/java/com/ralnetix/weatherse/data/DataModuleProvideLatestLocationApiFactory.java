/*
 * Dagger factory that supplies LatestLocationApi instances. get() takes a Context from the
 * injected provider and hands it to the module, which returns a new LatestLocationApiImpl each
 * time.
 */
package com.ralnetix.weatherse.data;

import android.content.Context;

import com.ralnetix.weatherse.data.location.LatestLocationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModuleProvideLatestLocationApiFactory implements Factory<LatestLocationApi> {
    private final DataModule module;

    private final Provider<Context> contextProvider;

    public DataModuleProvideLatestLocationApiFactory(DataModule module, Provider<Context> contextProvider) {  
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public LatestLocationApi get() {  
        // The provider is asked for a Context on each call rather than once in the constructor, so
        // the Context used is whatever the provider returns at that moment.
        return Preconditions.checkNotNull(
            module.provideLatestLocationApi(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LatestLocationApi> create(DataModule module, Provider<Context> contextProvider) {  
        return new DataModuleProvideLatestLocationApiFactory(module, contextProvider);
    }
}
