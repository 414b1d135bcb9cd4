package com.ralnetix.weatherse.data;

import android.content.Context;

import com.ralnetix.weatherse.data.locationstore.LocationStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The Context is fetched per get() and handed to a new LocationStoreImpl; nothing is reused
 * between calls.
 */
public final class DataModuleProvideLocationStoreFactory implements Factory<LocationStore> {
    private final DataModule module;

    private final Provider<Context> contextProvider;

    public DataModuleProvideLocationStoreFactory(DataModule module, Provider<Context> contextProvider) {  
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public LocationStore get() {  
        // A null from the module throws NullPointerException with the message below.
        return Preconditions.checkNotNull(
            module.provideLocationStore(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LocationStore> create(DataModule module, Provider<Context> contextProvider) {  
        return new DataModuleProvideLocationStoreFactory(module, contextProvider);
    }
}
