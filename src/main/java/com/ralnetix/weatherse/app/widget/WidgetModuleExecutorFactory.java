/*
 * Factory for Dagger that WidgetComponent uses as its subscribe-scheduler provider, drawing every
 * value from WidgetModule.provideExecutor.
 */
package com.ralnetix.weatherse.app.widget;

import com.ralnetix.weatherse.scheduler.SubscribeSchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes provideExecutor. It is not cached, so each get creates a new IoSchedulerProvider.
 */
public final class WidgetModuleExecutorFactory implements Factory<SubscribeSchedulerProvider> {
    private final WidgetModule widgetModule;

    public WidgetModuleExecutorFactory(WidgetModule widgetModule) {
        assert widgetModule != null;
        this.widgetModule = widgetModule;
    }

    @Override
    public SubscribeSchedulerProvider get() {
        // checkNotNull throws NullPointerException with this message if the module ever returns
        // null; otherwise the module's object is returned as is.
        return Preconditions.checkNotNull(
                widgetModule.provideExecutor(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SubscribeSchedulerProvider> create(WidgetModule module) {
        return new WidgetModuleExecutorFactory(module);
    }
}
