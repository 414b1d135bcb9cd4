/*
 * Dagger factory for the SMHI location service. Each get() has the module build a new Retrofit
 * instance and service proxy, with no shared HTTP client or cache.
 */
package com.ralnetix.weatherse.data;

import com.ralnetix.weatherse.data.location.SmhiLocationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModuleProvideSmhiLocationApiFactory implements Factory<SmhiLocationApi> {
    private final DataModule module;

    public DataModuleProvideSmhiLocationApiFactory(DataModule module) {  
        assert module != null;
        this.module = module;
    }

    @Override
    public SmhiLocationApi get() {  
        // A null result from the module becomes a NullPointerException here.
        return Preconditions.checkNotNull(
            module.provideSmhiLocationApi(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SmhiLocationApi> create(DataModule module) {  
        return new DataModuleProvideSmhiLocationApiFactory(module);
    }
}
