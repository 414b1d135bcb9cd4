/*
 * Dagger factory for the forecast network client. get() first takes a Context from its provider,
 * then passes it to the module, which builds the Retrofit client around the process-wide cache.
 */
package com.ralnetix.weatherse.data;

import android.content.Context;

import com.ralnetix.weatherse.data.forecast.ForecastNetworkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() calls the module again, so every result has its own OkHttp client; all of them
 * share one cache directory.
 */
public final class DataModuleProvideForecastNetworkApiFactory implements Factory<ForecastNetworkApi> {
    private final DataModule module;

    private final Provider<Context> contextProvider;

    public DataModuleProvideForecastNetworkApiFactory(DataModule module, Provider<Context> contextProvider) {  
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public ForecastNetworkApi get() {  
        // A Context is fetched on every call. Only the first call in the process decides the cache
        // directory, because the module creates the cache once.
        return Preconditions.checkNotNull(
            module.provideForecastNetworkApi(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ForecastNetworkApi> create(DataModule module, Provider<Context> contextProvider) {  
        return new DataModuleProvideForecastNetworkApiFactory(module, contextProvider);
    }
}
