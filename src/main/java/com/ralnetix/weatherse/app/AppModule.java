/*
 * Supplies app-level bindings: the application context, a scheduler provider for subscribing, one
 * for observing, and an AppPreferences built from the context. Only provideContext is @Singleton;
 * the other methods hand out a new object on each request.
 */
package com.ralnetix.weatherse.app;

import android.content.Context;

import com.ralnetix.weatherse.app.ui.util.IoSchedulerProvider;
import com.ralnetix.weatherse.app.ui.util.MainThreadSchedulerProvider;
import com.ralnetix.weatherse.app.ui.settings.AppPreferences;
import com.ralnetix.weatherse.scheduler.ObserveSchedulerProvider;
import com.ralnetix.weatherse.scheduler.SubscribeSchedulerProvider;

import dagger.Module;
import dagger.Provides;
import javax.inject.Singleton;

/**
 * Provides application-level dependencies.
 */
@Module
public class AppModule {

    private final Context context;

    public AppModule(WeatherSEApp app) {
        this.context = app.getApplicationContext();
    }

    @Provides
    @Singleton
    Context provideContext() {
        return context;
    }

    /**
     * Unscoped, so every request gets a new IoSchedulerProvider.
     */
    @Provides
    SubscribeSchedulerProvider provideThreadExecutor() {
        return new IoSchedulerProvider();
    }

    /**
     * Unscoped, so every request gets a new MainThreadSchedulerProvider.
     */
    @Provides
    ObserveSchedulerProvider providePostExecutionThread() {
        return new MainThreadSchedulerProvider();
    }

    @Provides
    AppPreferences provideSettings(Context context) {
        // The Context argument comes from the component's context binding, which
        // DaggerAppComponent caches, so every AppPreferences wraps the same application context.
        return new AppPreferences(context);
    }
}
