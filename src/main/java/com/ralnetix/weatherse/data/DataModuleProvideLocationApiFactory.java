/*
 * Dagger factory for LocationApi that combines two dependencies. On every get() it asks one
 * provider for a Context and another for an SmhiLocationApi, and the module wraps both in a new
 * LocationApiImpl.
 */
package com.ralnetix.weatherse.data;

import android.content.Context;

import com.ralnetix.weatherse.data.location.LocationApi;
import com.ralnetix.weatherse.data.location.SmhiLocationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModuleProvideLocationApiFactory implements Factory<LocationApi> {
    private final DataModule module;

    private final Provider<Context> contextProvider;

    private final Provider<SmhiLocationApi> smhiLocationApiProvider;

    public DataModuleProvideLocationApiFactory(DataModule module, Provider<Context> contextProvider, Provider<SmhiLocationApi> smhiLocationApiProvider) {  
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert smhiLocationApiProvider != null;
        this.smhiLocationApiProvider = smhiLocationApiProvider;
    }

    @Override
    public LocationApi get() {  
        // Java evaluates the arguments left to right, so the Context provider runs before the
        // SmhiLocationApi provider. If either throws, the module is not called.
        return Preconditions.checkNotNull(
            module.provideLocationApi(contextProvider.get(), smhiLocationApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LocationApi> create(DataModule module, Provider<Context> contextProvider, Provider<SmhiLocationApi> smhiLocationApiProvider) {  
        return new DataModuleProvideLocationApiFactory(module, contextProvider, smhiLocationApiProvider);
    }
}
