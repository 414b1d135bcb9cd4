/*
 * Checks which place the forecast section opens on at start, as set by the
 * pref_key_position_weather preference, and which sheet a failed start shows. Each start clears
 * the app's current place, writes the preferences synchronously and builds a new BaseActivity, so
 * the preference alone decides the place. Fine-location permission is granted before every test.
 */
package com.ralnetix.weatherse.app.ui.base;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;

import com.ralnetix.weatherse.TestHost;
import com.ralnetix.weatherse.app.R;
import com.ralnetix.weatherse.app.WeatherSEApp;
import com.ralnetix.weatherse.data.location.LatestLocationApiImpl;
import com.ralnetix.weatherse.data.location.LocationEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

import java.io.File;
import java.nio.file.Files;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartupPlaceTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        TestHost.start();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void forecastSectionOpensOnTheStartupPlaceAsChosen() throws Exception {
        // The saved latest search is the place that value "0" opens on.
        new LatestLocationApiImpl(app).saveLatestSearch(new LocationEntity(57.7072, 11.9668, "Göteborg", "Göteborg", "Sverige", 2711537));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(59.85);
        fix.setLongitude(17.63);
        // Gives the fix a timestamp of now rather than zero.
        fix.setTime(System.currentTimeMillis());
        // The fix is set as the last known GPS position, so no live update is needed; with value
        // "1" the start opens on Uppsala, the place found for this point.
        gps().setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        // Three starts in one test: "0" opens the latest search, "1" the GPS position and "2"
        // Stockholm.
        opensOn(start("0"), "Göteborg");
        opensOn(start("1"), "Uppsala");
        opensOn(start("2"), "Stockholm");
    }

    @Test
    public void startupProblemsShowTheirSheetsWithAnalyticsOff() throws Exception {
        // Re-creates the app object with analytics off before the failure cases run.
        TestHost.startWithAnalyticsOff();
        // With GPS off, value "1" must end on the sheet that has a settings button.
        gps().setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        start("1");
        sheetShows(R.id.button_settings);

        // Builds a data folder with the real places list and a single forecast file whose only row
        // starts with x where the series rows have an hour number; with "2" the start shows a
        // sheet with a message view.
        File broken = Files.createTempDirectory("smhi").toFile();
        Files.copy(new File("stubs/smhi-data/places.tsv").toPath(), new File(broken, "places.tsv").toPath());
        new File(broken, "forecast").mkdir();
        Files.write(new File(broken, "forecast/2673730.tsv").toPath(), "x 0 0 0 0 0 0 0 0 0 0 0".getBytes());
        // The broken folder stays served for the rest of this test; the next TestHost.start serves
        // the default folder again, because it differs from this one.
        TestHost.serve(broken);
        start("2");
        sheetShows(R.id.message);

        // The device is now offline as well, and value "2" again leads to the settings sheet.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        start("2");
        sheetShows(R.id.button_settings);
    }

    private BaseActivity start(String position) {
        // Clears the place the previous activity left in the static, so it cannot decide the new
        // start.
        WeatherSEApp.setCurrentLocation(null);
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("pref_key_load_weather", true)
                .putString("pref_key_position_weather", position)
                .commit();
        return Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    private static void opensOn(final BaseActivity main, final String name) throws Exception {
        TestHost.waitUntil(() -> name.equals(String.valueOf(main.getSupportActionBar().getTitle()))
                && main.findViewById(R.id.recycler_list_cards) != null);
    }

    private static void sheetShows(int id) throws Exception {
        TestHost.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        // Dismissing matters: getLatestDialog keeps returning this dialog until a new one is made,
        // and isShowing then fails until that new sheet appears.
        ShadowDialog.getLatestDialog().dismiss();
    }

    private ShadowLocationManager gps() {
        return shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
    }
}
