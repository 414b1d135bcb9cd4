/*
 * Supplies the widget component's Android context and its two scheduler providers. Each scheduler
 * method returns a new object per call, and the context is whatever the constructor received.
 */
package com.ralnetix.weatherse.app.widget;

import android.content.Context;

import com.ralnetix.weatherse.app.ui.util.IoSchedulerProvider;
import com.ralnetix.weatherse.app.ui.util.MainThreadSchedulerProvider;
import com.ralnetix.weatherse.scheduler.ObserveSchedulerProvider;
import com.ralnetix.weatherse.scheduler.SubscribeSchedulerProvider;

public class WidgetModule {
    private final Context context;

    /**
     * A null context is accepted here but fails on the first WidgetModuleContextFactory.get.
     */
    public WidgetModule(Context context) {
        this.context = context;
    }

    Context provideContext(){
        return context;
    }

    SubscribeSchedulerProvider provideExecutor() {
        return new IoSchedulerProvider();
    }

    ObserveSchedulerProvider provideMainThread() {
        return new MainThreadSchedulerProvider();
    }
}
