/*
 * Adapts DataModule.provideRadarProvider to Dagger's Factory interface, so a RadarProvider can be
 * obtained through the module instance passed to create().
 */
package com.ralnetix.weatherse.data;

import com.ralnetix.weatherse.data.radar.RadarProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * No dependencies; each get() returns a new SmhiRadarProvider and rejects null with a
 * NullPointerException.
 */
public final class DataModuleProvideRadarProviderFactory implements Factory<RadarProvider> {
    private final DataModule module;

    public DataModuleProvideRadarProviderFactory(DataModule module) {  
        // This check is skipped when assertions are disabled, and a null module is then only
        // caught on the first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public RadarProvider get() {  
        return Preconditions.checkNotNull(
            module.provideRadarProvider(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RadarProvider> create(DataModule module) {  
        return new DataModuleProvideRadarProviderFactory(module);
    }
}
