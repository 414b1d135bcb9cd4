/*
 * Robolectric tests of the five widget providers. Each test binds ids to a provider class in the
 * shadow AppWidgetManager and stores a WidgetConfig row per id through SqliteWidgetRepository. It
 * then hands the provider an update intent and waits with TestHost.waitUntil until the views held
 * by the shadow manager show the expected text. The helpers bind, store, update, view, text and
 * waitForText form that path. bind(manager, provider, id) and rows(context) are package-level and
 * are shared with WidgetConfigTest. The tests cover drawing, taps on a widget, the error views,
 * and removal of one widget's row.
 */
package com.ralnetix.weatherse.app.widget;

import android.app.Application;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnetix.weatherse.TestHost;
import com.ralnetix.weatherse.app.R;
import com.ralnetix.weatherse.app.ui.base.BaseActivity;
import com.ralnetix.weatherse.app.widget.forecastWidget.big.BigForecastWidget;
import com.ralnetix.weatherse.app.widget.forecastWidget.small.SmallForecastWidget;
import com.ralnetix.weatherse.app.widget.forecastWidget.xSmall.ExtraSmallForecastWidget;
import com.ralnetix.weatherse.app.widget.sunWidget.big.BigSunWidget;
import com.ralnetix.weatherse.app.widget.sunWidget.small.SmallSunWidget;
import com.ralnetix.weatherse.data.forecast.ForecastCacheImpl;
import com.ralnetix.weatherse.data.location.LocationEntity;
import com.ralnetix.weatherse.data.widget.SqliteWidgetRepository;
import com.ralnetix.weatherse.data.widget.WidgetConfig;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WidgetProviderTest {

    /**
     * Fixed places used by the tests; the last constructor argument, for example 2673730, is the
     * value WidgetConfigTest reads back with getPlaceId.
     */
    static final LocationEntity STOCKHOLM = new LocationEntity(59.3293, 18.0686, "Stockholm", "Stockholm", "Sverige", 2673730);
    static final LocationEntity GOTEBORG = new LocationEntity(57.7072, 11.9668, "Göteborg", "Göteborg", "Sverige", 2711537);
    static final LocationEntity MALMO = new LocationEntity(55.605, 13.0038, "Malmö", "Malmö", "Sverige", 2692969);

    /**
     * Left empty; serving its root makes the later loads in the error test fail.
     */
    @Rule public TemporaryFolder emptyData = new TemporaryFolder();

    private Application app;
    private AppWidgetManager manager;
    /**
     * Each test gets a new instance, so the ids bind hands out start again at 1 in every test.
     */
    private int lastId;

    @Before
    public void setUp() throws Exception {
        TestHost.start();
        app = RuntimeEnvironment.getApplication();
        manager = AppWidgetManager.getInstance(app);
    }

    @Test
    public void updateDrawsEachWidgetFromItsStoredRow() throws Exception {
        // Six ids, 1 to 6, one for each widget, with two big forecast widgets.
        int big = bind(BigForecastWidget.class), big2 = bind(BigForecastWidget.class), small = bind(SmallForecastWidget.class),
                xSmall = bind(ExtraSmallForecastWidget.class), bigSun = bind(BigSunWidget.class), smallSun = bind(SmallSunWidget.class);
        store(big, false, STOCKHOLM);
        // Saved directly with false as the fifth argument where store passes true, so big2 lists
        // days instead of hours, as checked below.
        new SqliteWidgetRepository(app).saveWidget(new WidgetConfig(big2, false, 0xFF102030, 0xFFF0F0F0, false, GOTEBORG));
        for (int id : new int[]{small, xSmall, bigSun, smallSun}) {
            store(id, false, STOCKHOLM);
        }
        // One intent carries both big forecast ids, so a single update must draw each widget from
        // its own row.
        update(new BigForecastWidget(), big, big2);
        update(new SmallForecastWidget(), small);
        update(new ExtraSmallForecastWidget(), xSmall);
        update(new BigSunWidget(), bigSun);
        update(new SmallSunWidget(), smallSun);
        for (int id : new int[]{big, small, xSmall, bigSun, smallSun}) {
            waitForText(id, R.id.widget_location, "Stockholm");
            // Colours come from the stored row: background 0xFF102030 and text 0xFFF0F0F0.
            assertEquals(0xFF102030, ((ColorDrawable) view(id, R.id.widget_root).getBackground()).getColor());
            assertEquals(0xFFF0F0F0, ((TextView) view(id, R.id.widget_location)).getCurrentTextColor());
        }
        waitForText(big2, R.id.widget_location, "Göteborg");

        for (int id : new int[]{big, big2, small, xSmall}) {
            assertNotNull(((ImageView) view(id, R.id.widget_current_image_weather)).getDrawable());
            // A whole number with an optional minus sign and a degree sign, for example "-3°".
            assertTrue(text(id, R.id.widget_current_text_temperature).matches("-?\\d+°"));
        }
        for (int id : new int[]{big, big2, xSmall}) {
            assertTrue(text(id, R.id.widget_wind).matches("\\d+[.,]\\d m/s"));
            assertTrue(text(id, R.id.widget_precipitation).matches("\\d+[.,]\\d mm/h"));
        }
        assertHourRows(big, 5);
        ViewGroup days = (ViewGroup) view(big2, R.id.widget_item_container);
        assertTrue(days.getChildCount() > 1);
        for (int i = 0; i < days.getChildCount(); i++) {
            // Day labels are letters with an optional dot; temperatures are two whole numbers
            // split by a slash, for example "5/-2°".
            assertTrue(((TextView) days.getChildAt(i).findViewById(R.id.widget_text_time)).getText().toString().matches("\\p{L}+\\.?"));
            assertTrue(((TextView) days.getChildAt(i).findViewById(R.id.widget_text_temperature)).getText().toString().matches("-?\\d+/-?\\d+°"));
        }
        assertHourRows(small, 4);
        int hour = hour(text(xSmall, R.id.widget_time1));
        // The two slots of the extra small widget are three hours apart and wrap past midnight:
        // 22:00 gives (22 + 3) % 24 = 1, so 01:00.
        assertEquals((hour + 3) % 24, hour(text(xSmall, R.id.widget_time2)));

        for (int id : new int[]{bigSun, smallSun}) {
            assertTrue(text(id, R.id.widget_sunrise).matches("\\d\\d:\\d\\d"));
            assertTrue(text(id, R.id.widget_sunset).matches("\\d\\d:\\d\\d"));
            assertTrue(text(id, R.id.widget_suntime).matches("\\d+:\\d+"));
        }
        // One HTTP cache directory however many widgets fetch a forecast.
        for (String name : app.getCacheDir().list()) {
            // A cache directory with no entries also passes this loop.
            assertEquals("forecast", name);
        }
        ViewGroup sunDays = (ViewGroup) view(bigSun, R.id.widget_item_container);
        // Five sun days, with sunrise in the time view and sunset in the temperature view;
        // comparing zero-padded strings orders them, since "03:45" sorts before "22:10".
        assertEquals(5, sunDays.getChildCount());
        for (int i = 0; i < sunDays.getChildCount(); i++) {
            String sunrise = ((TextView) sunDays.getChildAt(i).findViewById(R.id.widget_text_time)).getText().toString();
            String sunset = ((TextView) sunDays.getChildAt(i).findViewById(R.id.widget_text_temperature)).getText().toString();
            assertTrue(sunrise + " before " + sunset, sunrise.matches("\\d\\d:\\d\\d") && sunrise.compareTo(sunset) < 0);
        }
    }

    @Test
    public void tapOpensBaseActivityWithThatWidgetsPlace() throws Exception {
        int stockholm = bind(SmallForecastWidget.class), goteborg = bind(SmallSunWidget.class);
        store(stockholm, false, STOCKHOLM);
        store(goteborg, false, GOTEBORG);
        update(new SmallForecastWidget(), stockholm);
        update(new SmallSunWidget(), goteborg);
        waitForText(stockholm, R.id.widget_location, "Stockholm");
        waitForText(goteborg, R.id.widget_location, "Göteborg");

        // openedPlace clicks the widget, builds the activity it started and reads the title once
        // the place is loaded.
        assertEquals("Göteborg", openedPlace(goteborg));
        assertEquals("Stockholm", openedPlace(stockholm));
        // With FLAG_NO_CREATE the call gives null unless a matching pending intent exists; the
        // request code is the widget id and extras play no part in matching, so each widget needs
        // its own id to open its own place.
        assertNotNull(PendingIntent.getActivity(app, goteborg, new Intent(app, BaseActivity.class),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE));
    }

    @Test
    public void noNetworkShowsItsErrorAndTappingItUpdatesTheWidgetAgain() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network, the widget is drawn with the no-network error.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        int id = bind(ExtraSmallForecastWidget.class);
        store(id, false, STOCKHOLM);
        update(new ExtraSmallForecastWidget(), id);
        waitForText(id, R.id.widget_text_error, app.getString(R.string.widget_no_network));

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // After connectivity returns, tapping the error view starts an update that draws the
        // forecast.
        view(id, R.id.widget_text_error).performClick();
        waitForText(id, R.id.widget_location, "Stockholm");
    }

    @Test
    public void gpsOffNoPositionAndForecastErrorShowTheirErrors() throws Exception {
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        int gpsOff = bind(SmallSunWidget.class), noPosition = bind(BigSunWidget.class), forecastError = bind(BigForecastWidget.class);
        // Both sun widgets use GPS with no place; the forecast widget uses Malmö.
        store(gpsOff, true, null);
        store(noPosition, true, null);
        store(forecastError, false, MALMO);

        // With the GPS provider off, the GPS widget shows the no-GPS error.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        update(new SmallSunWidget(), gpsOff);
        waitForText(gpsOff, R.id.widget_text_error, app.getString(R.string.widget_no_gps));

        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(59.86);
        fix.setLongitude(17.64);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // Sets the forecast cache to null so the Malmö widget cannot draw from a forecast loaded
        // earlier.
        new ForecastCacheImpl().setCachedForecast(null);
        // Both errors below appear while an empty folder is served, even though GPS is on and has
        // a fix.
        TestHost.serve(emptyData.getRoot());
        update(new BigSunWidget(), noPosition);
        update(new BigForecastWidget(), forecastError);
        waitForText(noPosition, R.id.widget_text_error, app.getString(R.string.widget_error_location));
        waitForText(forecastError, R.id.widget_text_error, app.getString(R.string.widget_error_forecast));
    }

    @Test
    public void removingAWidgetDeletesOnlyItsRow() throws Exception {
        int removed = bind(BigSunWidget.class), kept = bind(BigSunWidget.class);
        store(removed, false, STOCKHOLM);
        store(kept, false, GOTEBORG);

        // Sends the delete action to BigSunWidget for one id; handling it is asynchronous, hence
        // the wait for one row.
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
                .setComponent(new ComponentName(app, BigSunWidget.class))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, removed));
        TestHost.waitUntil(() -> rows(app).size() == 1);
        assertEquals(kept, rows(app).get(0).getWidgetId());
    }

    private String openedPlace(int id) throws Exception {
        view(id, R.id.widget_root).performClick();
        // Robolectric only records the intent, so the activity is built from it; the wait ends
        // once the title shows a place.
        final BaseActivity main = Robolectric.buildActivity(BaseActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        TestHost.waitUntil(() -> main.getSupportActionBar().getTitle().length() > 0);
        return main.getSupportActionBar().getTitle().toString();
    }

    private void assertHourRows(int id, int count) {
        ViewGroup rows = (ViewGroup) view(id, R.id.widget_item_container);
        assertEquals(count, rows.getChildCount());
        // The first time view found in the widget is taken as the first hour; each later row must
        // be one hour on, modulo 24, so 23:00 is followed by 00:00.
        int hour = hour(text(id, R.id.widget_text_time));
        for (int i = 1; i < count; i++) {
            int next = hour(((TextView) rows.getChildAt(i).findViewById(R.id.widget_text_time)).getText().toString());
            assertEquals((hour + 1) % 24, next);
            hour = next;
        }
    }

    private static int hour(String time) {
        // Accepts only whole hours in "HH:00" form; "07:00" gives 7.
        assertTrue(time, time.matches("\\d\\d:00"));
        return Integer.parseInt(time.substring(0, 2));
    }

    private int bind(Class<? extends AppWidgetProvider> provider) {
        // Pre-increment, so the first bind in a test returns id 1.
        return bind(manager, provider, ++lastId);
    }

    /**
     * Registers the provider under the given id in the shadow manager, so getViewFor and the id
     * extras work without a launcher.
     */
    static int bind(AppWidgetManager manager, Class<? extends AppWidgetProvider> provider, int id) {
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(RuntimeEnvironment.getApplication(), provider);
        shadowOf(manager).addBoundWidget(id, info);
        return id;
    }

    private void store(int id, boolean gps, LocationEntity place) {
        // The fifth argument, true here, is the one big2 sets to false to show days; place is null
        // for the GPS widgets.
        new SqliteWidgetRepository(app).saveWidget(new WidgetConfig(id, gps, 0xFF102030, 0xFFF0F0F0, true, place));
    }

    private void update(AppWidgetProvider provider, int... ids) {
        // Calls onReceive directly instead of broadcasting; the drawing it starts still finishes
        // later, which is why callers wait.
        provider.onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids));
    }

    private View view(int id, int viewId) {
        View widget = shadowOf(manager).getViewFor(id);
        // Null until the provider has drawn the widget.
        return widget == null ? null : widget.findViewById(viewId);
    }

    private String text(int id, int viewId) {
        View view = view(id, viewId);
        // Null for a missing view or one that is not a TextView; waitForText calls equals on
        // expected, so null is simply a mismatch.
        return view instanceof TextView ? ((TextView) view).getText().toString() : null;
    }

    private void waitForText(final int id, final int viewId, final String expected) throws Exception {
        TestHost.waitUntil(() -> expected.equals(text(id, viewId)));
    }

    static List<WidgetConfig> rows(Context context) {
        // toList gathers every WidgetConfig that loadWidgets emits, and toBlocking().single()
        // waits for completion and returns that one list, empty when no rows exist.
        return new SqliteWidgetRepository(context).loadWidgets().toList().toBlocking().single();
    }
}
