/*
 * Starts the app: onCreate builds the dependency component, injects the app's own settings,
 * enables crash reporting only when analytics is allowed, then records the launch. The component
 * and the current location are static, so any code can read them through getComponent and
 * getCurrentLocation; getComponent returns null until onCreate has run.
 */
package com.ralnetix.weatherse.app;

import android.app.Application;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.ralnetix.weatherse.app.ui.settings.AppPreferences;
import com.ralnetix.weatherse.search.Location;

import io.fabric.sdk.android.Fabric;
import javax.inject.Inject;

public class WeatherSEApp extends Application {

    private static AppComponent component;
    private static Location currentLocation;
    @Inject AppPreferences settings;

    @Override
    public void onCreate() {
        super.onCreate();

        // Built on every start, even when analytics is off; it is handed to Fabric only inside the
        // check below.
        Crashlytics crashlyticsKit = new Crashlytics.Builder()
                .core(new CrashlyticsCore.Builder()
                        .disabled(false)
                        .build())
                .build();

        component = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
        // Must run before settings is read below; until then the field is null.
        component.inject(this);

        if (settings.isAnalyticsAllowed()) {
            Fabric.with(this, crashlyticsKit, new Crashlytics());
        }

        settings.incrementLaunchCount();
    }

    /**
     * Stores the current location so that it can be read statically.
     *
     * @param location the current location
     */
    public static void setCurrentLocation(Location location) {
        WeatherSEApp.currentLocation = location;
    }

    /**
     * @return the stored location, or null if none is set or its latitude is not positive.
     */
    public static Location getCurrentLocation() {

        // The negated comparison also rejects NaN, so a latitude of 0, of -12.5 or of NaN all
        // yield null.
        if (currentLocation == null || !(currentLocation.getLatitude() > 0)) {
            return null;
        }

        return currentLocation;
    }

    public static AppComponent getComponent() {
        return component;
    }
}
