/*
 * Wraps DataModule.provideForecastCacheApi as a Dagger Factory. get() delegates to the module each
 * time, so every caller receives a new ForecastCacheImpl.
 */
package com.ralnetix.weatherse.data;

import com.ralnetix.weatherse.data.forecast.ForecastCacheApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModuleProvideForecastCacheApiFactory implements Factory<ForecastCacheApi> {
    private final DataModule module;

    public DataModuleProvideForecastCacheApiFactory(DataModule module) {  
        assert module != null;
        this.module = module;
    }

    @Override
    public ForecastCacheApi get() {  
        // checkNotNull turns a null module result into a NullPointerException with the quoted
        // message, rather than passing null on.
        return Preconditions.checkNotNull(
            module.provideForecastCacheApi(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ForecastCacheApi> create(DataModule module) {  
        return new DataModuleProvideForecastCacheApiFactory(module);
    }
}
