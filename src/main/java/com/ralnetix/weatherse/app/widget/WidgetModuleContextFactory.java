/*
 * Factory for Dagger that exposes WidgetModule's context. get throws NullPointerException with a
 * fixed message when the module holds null, and WidgetComponent caches its result with
 * DoubleCheck.
 */
package com.ralnetix.weatherse.app.widget;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WidgetModuleContextFactory implements Factory<Context> {
    private final WidgetModule widgetModule;

    public WidgetModuleContextFactory(WidgetModule widgetModule) {
        assert widgetModule != null;
        this.widgetModule = widgetModule;
    }

    @Override
    public Context get() {
        return Preconditions.checkNotNull(
                widgetModule.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(WidgetModule module) {
        return new WidgetModuleContextFactory(module);
    }
}
