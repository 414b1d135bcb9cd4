/*
 * Robolectric tests of the widget configuration activities. Each test binds a widget id to a
 * provider with WidgetProviderTest.bind and opens the configure activity for that id through open.
 * It then drives the controls and presses the done menu item. The checks cover the activity
 * result, the WidgetConfig rows read back with WidgetProviderTest.rows, and the widget views held
 * by the shadow AppWidgetManager. setUp starts TestHost and gives the location service a last
 * known GPS fix, which the GPS test turns into the place name it waits for. Each test binds its
 * own fixed id (7, 8 or 9).
 */
package com.ralnetix.weatherse.app.widget;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.ralnetix.weatherse.TestHost;
import com.ralnetix.weatherse.app.R;
import com.ralnetix.weatherse.app.ui.customViews.CircleColorView;
import com.ralnetix.weatherse.app.ui.search.SearchListActivity;
import com.ralnetix.weatherse.app.widget.forecastWidget.big.BigForecastWidget;
import com.ralnetix.weatherse.app.widget.forecastWidget.big.BigForecastWidgetConfigureActivity;
import com.ralnetix.weatherse.app.widget.sunWidget.small.SmallSunConfigActivity;
import com.ralnetix.weatherse.app.widget.sunWidget.small.SmallSunWidget;
import com.ralnetix.weatherse.data.widget.WidgetConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WidgetConfigTest {

    private Application app;
    private AppWidgetManager manager;

    @Before
    public void setUp() throws Exception {
        TestHost.start();
        app = RuntimeEnvironment.getApplication();
        manager = AppWidgetManager.getInstance(app);
        // This fix at 59.86, 17.64 is the position the GPS test later expects to see drawn as
        // "Uppsala".
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(59.86);
        fix.setLongitude(17.64);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    @Test
    public void doneWithASearchedPlaceSavesTheRowDrawsTheWidgetAndReturnsOk() throws Exception {
        int id = WidgetProviderTest.bind(manager, BigForecastWidget.class, 7);
        BigForecastWidgetConfigureActivity config = open(BigForecastWidgetConfigureActivity.class, id);
        config.findViewById(R.id.widget_search_location).performClick();
        // Robolectric only records started activities, so the test builds SearchListActivity
        // itself from the captured intent.
        Intent searchIntent = shadowOf(config).getNextStartedActivityForResult().intent;
        SearchListActivity search = Robolectric.buildActivity(SearchListActivity.class, searchIntent).setup().get();
        ((SearchView) ((Toolbar) search.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).getActionView()).setQuery("st", false);
        // The query "st" is set without submitting; the list is expected to settle on a single
        // match.
        final RecyclerView list = (RecyclerView) search.findViewById(R.id.recycler_list_chart);
        TestHost.waitUntil(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        // Hands the search activity's result code and intent back to the configure activity as
        // onActivityResult would.
        shadowOf(config).receiveResult(searchIntent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertEquals("Stockholm", ((TextView) config.findViewById(R.id.widget_search_location)).getText().toString());

        shadowOf(config).clickMenuItem(R.id.action_widget_done);
        // Done answers RESULT_OK carrying the widget id, the form a host needs to keep the widget.
        assertEquals(Activity.RESULT_OK, shadowOf(config).getResultCode());
        assertEquals(id, shadowOf(config).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
        WidgetConfig row = WidgetProviderTest.rows(app).get(0);
        assertEquals(id, row.getWidgetId());
        // A searched place is stored with GPS off and, by default, hour rows on; 2673730 is the
        // place id that WidgetProviderTest uses for Stockholm.
        assertFalse(row.getUseGps());
        assertTrue(row.getShowHours());
        assertEquals(2673730, row.getLocation().getPlaceId());
        TestHost.waitUntil(() -> text(id, R.id.widget_location).equals("Stockholm"));
        // Drawing happens after done returns, so the test waits for the location; a forecast
        // widget with hours shows five hour rows.
        assertEquals(5, ((ViewGroup) shadowOf(manager).getViewFor(id).findViewById(R.id.widget_item_container)).getChildCount());
    }

    @Test
    public void gpsAsksForThePermissionAndNeitherPlaceNorGpsShowsTheSheet() throws Exception {
        int id = WidgetProviderTest.bind(manager, SmallSunWidget.class, 8);
        SmallSunConfigActivity config = open(SmallSunConfigActivity.class, id);
        // Done with neither a place nor GPS shows the sheet, keeps the activity open, leaves the
        // result at RESULT_CANCELED and stores no row.
        shadowOf(config).clickMenuItem(R.id.action_widget_done);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals(app.getString(R.string.widget_error_no_location_selected), ((TextView) sheet.findViewById(R.id.message)).getText().toString());
        assertFalse(config.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(config).getResultCode());
        assertTrue(WidgetProviderTest.rows(app).isEmpty());

        Switch gps = (Switch) config.findViewById(R.id.widget_switch_gps);
        // Without the permission, the click only requests ACCESS_FINE_LOCATION and leaves the
        // switch off.
        config.findViewById(R.id.widget_container_switch_gps).performClick();
        assertFalse(gps.isChecked());
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(config).getLastRequestedPermission().requestedPermissions[0]);
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};
        // Robolectric does not answer permission requests, so the test delivers the denial by
        // calling the callback directly; idling the looper lets the snackbar with the rationale
        // appear.
        config.onRequestPermissionsResult(0, permissions, new int[]{PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();
        assertFalse(gps.isChecked());
        assertEquals(app.getString(R.string.permission_location_rationale),
                ((TextView) config.findViewById(android.support.design.R.id.snackbar_text)).getText().toString());

        // The shadow grant comes before the granted callback, so any permission check the activity
        // makes then also passes.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        config.onRequestPermissionsResult(0, permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(gps.isChecked());
        // Turning GPS on disables choosing a searched place.
        assertFalse(config.findViewById(R.id.widget_search_location).isEnabled());
        shadowOf(config).clickMenuItem(R.id.action_widget_done);
        assertEquals(Activity.RESULT_OK, shadowOf(config).getResultCode());
        assertTrue(WidgetProviderTest.rows(app).get(0).getUseGps());
        // The widget name comes from the GPS fix set in setUp.
        TestHost.waitUntil(() -> text(id, R.id.widget_location).equals("Uppsala"));
    }

    @Test
    public void colourPickerConfirmSetsTheRowsColourCancelLeavesItAndDaysAreStored() throws Exception {
        // Granted up front, so the GPS click near the end turns GPS on directly and done can save
        // a row without a place.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        int id = WidgetProviderTest.bind(manager, BigForecastWidget.class, 9);
        BigForecastWidgetConfigureActivity config = open(BigForecastWidgetConfigureActivity.class, id);
        CircleColorView background = (CircleColorView) config.findViewById(R.id.widget_color_background);
        CircleColorView text = (CircleColorView) config.findViewById(R.id.widget_color_text);
        // Kept so the test can prove that the cancelled picker changed nothing.
        int textBefore = text.getColor();

        Dialog picker = openPicker(config, R.id.widget_container_color_background);
        // Sets channel child 1 to 0x40 (64), which the picker shows as the two hex digits "40".
        moveRed(picker, 0x40);
        assertEquals("40", ((TextView) channel(picker, 1).findViewById(R.id.chroma_channel_value)).getText().toString());
        // The preview becomes 0xCC400000: red at 0x40 while the other channels keep the starting
        // background's alpha 0xCC and zero green and blue.
        assertEquals(0xCC400000, ((ColorDrawable) picker.findViewById(R.id.color_view).getBackground()).getColor());
        picker.findViewById(R.id.positive_button).performClick();
        // Idling runs the posted dismissal before the asserts.
        ShadowLooper.idleMainLooper();
        assertFalse(picker.isShowing());
        assertEquals(0xCC400000, background.getColor());

        picker = openPicker(config, R.id.widget_container_color_text);
        moveRed(picker, 0x40);
        picker.findViewById(R.id.negative_button).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(picker.isShowing());
        assertEquals(textBefore, text.getColor());

        config.findViewById(R.id.widget_container_switch_gps).performClick();
        ((Spinner) config.findViewById(R.id.widget_spinner_time)).setSelection(1);
        shadowOf(config).clickMenuItem(R.id.action_widget_done);
        WidgetConfig row = WidgetProviderTest.rows(app).get(0);
        // Only the confirmed colour reaches the row; the cancelled text colour keeps its earlier
        // value.
        assertEquals(0xCC400000, row.getBackgroundColor());
        assertEquals(textBefore, row.getTextColor());
        assertFalse(row.getShowHours());
    }

    private static Dialog openPicker(BaseWidgetConfigActivity config, int row) {
        config.findViewById(row).performClick();
        ShadowLooper.idleMainLooper();
        // The click shows a DialogFragment tagged "ColorSelectDialog"; the looper is idled first
        // so its transaction has run and getDialog is set.
        return ((DialogFragment) config.getSupportFragmentManager().findFragmentByTag("ColorSelectDialog")).getDialog();
    }

    private static View channel(Dialog picker, int index) {
        // Channel rows in the picker's channel_container, by position; moveRed uses position 1.
        return ((ViewGroup) picker.findViewById(R.id.channel_container)).getChildAt(index);
    }

    private static void moveRed(Dialog picker, int value) {
        ((SeekBar) channel(picker, 1).findViewById(R.id.chroma_channel_seekbar)).setProgress(value);
    }

    private <T extends Activity> T open(Class<T> activity, int id) {
        // Starts the activity the way a host does, with the configure action and the widget id
        // extra; setup takes it through create, start and resume.
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    private String text(int id, int viewId) {
        View widget = shadowOf(manager).getViewFor(id);
        View view = widget == null ? null : widget.findViewById(viewId);
        // Gives "" rather than null while the widget is not drawn, so the equals calls in
        // waitUntil never fail on null.
        return view instanceof TextView ? ((TextView) view).getText().toString() : "";
    }
}
