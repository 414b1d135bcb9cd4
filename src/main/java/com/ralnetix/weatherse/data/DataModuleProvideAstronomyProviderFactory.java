/*
 * Dagger factory that adapts the module's astronomy method to the Factory interface, so the graph
 * can request an AstronomyProvider through the module given to create().
 */
package com.ralnetix.weatherse.data;

import com.ralnetix.weatherse.data.astronomy.AstronomyProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() yields a new AstronomyCalculator; a null from the module throws NullPointerException
 * instead.
 */
public final class DataModuleProvideAstronomyProviderFactory implements Factory<AstronomyProvider> {
    private final DataModule module;

    public DataModuleProvideAstronomyProviderFactory(DataModule module) {  
        // The assert only runs when assertions are enabled. Otherwise a null module surfaces
        // later, as a NullPointerException in get().
        assert module != null;
        this.module = module;
    }

    @Override
    public AstronomyProvider get() {  
        return Preconditions.checkNotNull(
            module.provideAstronomyProvider(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AstronomyProvider> create(DataModule module) {  
        return new DataModuleProvideAstronomyProviderFactory(module);
    }
}
