/*
 * Dagger factory for WarningApi. Every get() makes the module configure a new Retrofit instance
 * for the warnings host, with Gson conversion and RxJava call adapters.
 */
package com.ralnetix.weatherse.data;

import com.ralnetix.weatherse.data.warning.WarningApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModuleProvideWarningApiFactory implements Factory<WarningApi> {
    private final DataModule module;

    public DataModuleProvideWarningApiFactory(DataModule module) {  
        assert module != null;
        this.module = module;
    }

    @Override
    public WarningApi get() {  
        // Nothing is cached in this factory, so a caller that wants one instance must keep it.
        return Preconditions.checkNotNull(
            module.provideWarningApi(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<WarningApi> create(DataModule module) {  
        return new DataModuleProvideWarningApiFactory(module);
    }
}
