/*
 * Works the settings page of the main activity through its preferences and checks what each one
 * saves. setUp turns analytics off, opens Settings from the drawer, and keeps the fragment plus an
 * AppPreferences reader over the same stored values. click() runs a preference and drains the main
 * looper. Place picking goes through SearchListActivity, and its result is passed back to the main
 * activity by hand; history size is read from a fresh search activity once loading ends.
 */
package com.ralnetix.weatherse.app.ui.settings;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.support.v7.preference.Preference;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.ralnetix.weatherse.TestHost;
import com.ralnetix.weatherse.app.R;
import com.ralnetix.weatherse.app.ui.base.BaseActivity;
import com.ralnetix.weatherse.app.ui.search.SearchListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private BaseActivity main;
    private SettingsFragment settings;
    private AppPreferences prefs;

    @Before
    public void setUp() throws Exception {
        TestHost.start();
        // Analytics start off so the first click on its preference turns them on.
        TestHost.startWithAnalyticsOff();
        main = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.drawer_settings, 0);
        ShadowLooper.idleMainLooper();
        settings = (SettingsFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        // Reads the same stored values the fragment writes, so assertions check what was saved.
        prefs = new AppPreferences(main);
    }

    @Test
    public void settingsAreSavedThePlaceIsChosenAndHistoryDeleted() throws Exception {
        click("pref_key_allow_analytics");
        List<CustomEvent> events = Answers.getInstance().getLoggedEvents();
        // Turning analytics on must log this event as the latest one.
        assertEquals("Analytics enabled{Enabled=true}", events.get(events.size() - 1).toString());
        assertTrue(prefs.isAnalyticsAllowed());

        click("pref_key_load_weather");
        assertTrue(prefs.isWeatherLoadEnabled());
        // Position choice 0 must disable the place picker and choice 2 enable it.
        choosePosition(0);
        assertEquals(0, prefs.getWeatherPosition());
        assertFalse(picker().isEnabled());
        choosePosition(2);
        assertTrue(picker().isEnabled());

        click("pref_key_location_select");
        // The click above started the search activity; pick() completes it with Kiruna.
        pick("ki", "Kiruna");
        assertEquals("Kiruna", picker().getSummary());
        assertEquals("Kiruna", prefs.getLocation().getName());
        // Place id read back from the saved location.
        assertEquals(605155, prefs.getLocation().getPlaceId());

        // The pick above puts at least one entry into history.
        assertTrue(historySize() > 0);
        click("pref_key_delete_searches");
        TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message);
        assertEquals(main.getString(R.string.pref_delete_searches_done), message.getText().toString());
        // The dialog's message is the only child of its parent, so nothing else is shown with it.
        assertEquals(1, ((ViewGroup) message.getParent()).getChildCount());
        assertEquals(0, historySize());
    }

    @Test
    public void cancelledPickKeepsThePlaceAndLoadOffDisablesThePicker() throws Exception {
        click("pref_key_load_weather");
        choosePosition(2);
        click("pref_key_location_select");
        // A cancelled pick leaves the default summary and the Stockholm location.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, new Intent());
        assertEquals(main.getString(R.string.pref_summary_location_select), picker().getSummary());
        assertEquals("Stockholm", prefs.getLocation().getName());

        // A second click turns weather loading back off, which must also disable the picker.
        click("pref_key_load_weather");
        assertFalse(prefs.isWeatherLoadEnabled());
        assertFalse(picker().isEnabled());
    }

    private void click(String key) {
        settings.findPreference(key).performClick();
        ShadowLooper.idleMainLooper();
    }

    private Preference picker() {
        return settings.findPreference("pref_key_location_select");
    }

    private void choosePosition(int which) {
        click("pref_key_position_weather");
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Clicks the dialog's list item at that position with a null view, passing the same number
        // as the item id.
        items.performItemClick(null, which, which);
        ShadowLooper.idleMainLooper();
    }

    private void pick(String query, final String name) throws Exception {
        // Takes the pending request started by the picker preference off the queue, so it is used
        // only once.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        SearchListActivity search = Robolectric.buildActivity(SearchListActivity.class, request.intent).setup().get();
        SearchView searchView = (SearchView) ((Toolbar) search.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).getActionView();
        searchView.setQuery(query, false);
        final RecyclerView list = (RecyclerView) search.findViewById(R.id.recycler_list_chart);
        TestHost.waitUntil(() -> list.getChildCount() == 1
                && name.equals(((TextView) list.getChildAt(0).findViewById(R.id.suggestion_name)).getText().toString()));
        list.getChildAt(0).performClick();
        // The search result goes back with the original request intent, as the settings screen
        // expects.
        shadowOf(main).receiveResult(request.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    private int historySize() throws Exception {
        // Built with no intent; its list is then counted as the stored history.
        SearchListActivity search = Robolectric.buildActivity(SearchListActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) search.findViewById(R.id.recycler_list_chart);
        // The adapter count is read only after the progress bar is hidden, so the load has
        // finished.
        TestHost.waitUntil(() -> !search.findViewById(R.id.progressBar).isShown());
        return list.getAdapter().getItemCount();
    }
}
