package com.ralnetix.weatherse;

import android.app.Application;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;

import com.ralnetix.weatherse.app.WeatherSEApp;
import com.ralnetix.weatherse.data.forecast.ForecastCacheImpl;
import com.ralnetix.weatherse.stubs.SmhiServer;
import com.sun.net.httpserver.HttpServer;

import butterknife.internal.DebouncingOnClickListener;

import io.fabric.sdk.android.Fabric;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * What the tests share: the SMHI stand-in, started once for the test JVM (data folder from
 * -Dsmhi.data) and reached through the JVM's proxy settings, and a wait that runs the main looper
 * while the app's background work goes on.
 */
public final class TestHost {

    private static final File DATA = new File(System.getProperty("smhi.data", "stubs/smhi-data"));
    private static HttpServer server;
    private static File served;

    private TestHost() {
    }

    /**
     * Starts the stand-in if needed and clears the place and forecast the previous test left in the
     * app's statics, and ButterKnife's click pause a test that ended right after a click leaves on.
     */
    public static synchronized void start() throws IOException {
        if (!DATA.equals(served)) {
            serve(DATA);
        }
        WeatherSEApp.setCurrentLocation(null);
        new ForecastCacheImpl().setCachedForecast(null);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /**
     * Starts the app again as a new process does with analytics turned off, so Fabric is not started.
     */
    public static void startWithAnalyticsOff() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_key_allow_analytics", false).commit();
        ReflectionHelpers.setStaticField(Fabric.class, "singleton", null);
        app.onCreate();
    }

    /**
     * Serves another data folder from now on (a folder missing a file makes the stand-in answer 404).
     */
    public static synchronized void serve(File data) throws IOException {
        if (server != null) {
            server.stop(0);
        }
        server = SmhiServer.start(0, data);
        served = data;
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    /**
     * Counts, from now on, each insert that the list's adapter reports past the rows it holds.
     */
    public static int[] insertsPastTheEnd(RecyclerView list) {
        final RecyclerView.Adapter<?> adapter = list.getAdapter();
        final int[] count = {0};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int items) {
                if (start + items > adapter.getItemCount()) {
                    count[0]++;
                }
            }
        });
        return count;
    }

    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            Thread.sleep(20);
        }
    }
}
