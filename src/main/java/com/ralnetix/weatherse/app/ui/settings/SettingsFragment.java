/*
 * Shows the app's settings screen from an XML preference resource and reacts to changes and clicks
 * on single preferences, which it finds by key. onAttach injects searchRepository and settings and
 * keeps the host context, which must implement both AboutListener and ActivityCallbacks. onResume
 * attaches this fragment as the change or click listener of the keyed preferences, so both
 * callbacks branch on the key. A position value of "2" enables the location picker. Clicking the
 * picker starts SearchListActivity, and onActivityResult saves the picked location and shows its
 * name as the summary.
 */
package com.ralnetix.weatherse.app.ui.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.preference.PreferenceManager;
import android.util.Log;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.ralnetix.weatherse.app.R;
import com.ralnetix.weatherse.app.WeatherSEApp;
import com.ralnetix.weatherse.app.ui.base.ActivityCallbacks;
import com.ralnetix.weatherse.app.ui.search.SearchListActivity;
import com.ralnetix.weatherse.app.ui.util.BottomSheets;
import com.ralnetix.weatherse.search.Location;
import com.ralnetix.weatherse.search.LocationSearchPresenter;

import javax.inject.Inject;

/**
 * One object serves as both the change and the click listener, so each callback switches on the
 * preference key.
 */
public class SettingsFragment extends PreferenceFragmentCompat implements
        Preference.OnPreferenceChangeListener,
        Preference.OnPreferenceClickListener {

    /**
     * Implemented by the host activity. onAttach casts the context to it, so a host without it
     * throws ClassCastException on attach.
     */
    public interface AboutListener {
        void openAbout();
    }

    /**
     * Set by the injection in onAttach and used here only to clear the stored location searches.
     */
    @Inject
    LocationSearchPresenter searchRepository;
    /**
     * Receives the location picked in SearchListActivity.
     */
    @Inject
    AppPreferences settings;

    private AboutListener aboutListener;
    /**
     * Kept from onAttach for starting SearchListActivity and for showing bottom sheets.
     */
    private Context context;
    /**
     * Null until the first onResume. onPause, onPreferenceChange and onActivityResult all
     * dereference it, so they rely on onResume having run first.
     */
    private PreferenceManager preferenceManager;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    // Called when the fragment is attached to its hosting activity.
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Injection runs before onCreatePreferences and before any listener can fire, so both
        // injected fields are set when a click needs them.
        WeatherSEApp.getComponent().inject(this);
        // Both casts throw ClassCastException if the host does not implement the interface.
        aboutListener = (AboutListener) context;
        ((ActivityCallbacks) context).setTitle(R.string.action_settings);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Every key looked up later must exist in R.xml.prefs. Otherwise findPreference returns
        // null and the chained calls throw NullPointerException.
        addPreferencesFromResource(R.xml.prefs);
    }

    // Registers the preference listeners while the fragment is resumed.
    @Override
    public void onResume() {
        super.onResume();
        // The manager is looked up only once. Later calls reuse the cached reference.
        if (preferenceManager == null) {
            preferenceManager = getPreferenceManager();
        }
        // Registration runs on every resume, matching the removal in onPause.
        preferenceManager.findPreference("pref_key_allow_analytics")
                .setOnPreferenceChangeListener(this);
        preferenceManager.findPreference("pref_key_about")
                .setOnPreferenceClickListener(this);
        preferenceManager.findPreference("pref_key_delete_searches")
                .setOnPreferenceClickListener(this);
        preferenceManager.findPreference("pref_key_location_select")
                .setOnPreferenceClickListener(this);
        preferenceManager.findPreference("pref_key_position_weather")
                .setOnPreferenceChangeListener(this);
        preferenceManager.findPreference("pref_key_load_weather")
                .setOnPreferenceChangeListener(this);

        // Restores the picker state from the stored value: with "2" saved, the picker is enabled.
        // Any other value leaves its enabled state as it is.
        if (((ListPreference) preferenceManager.findPreference("pref_key_position_weather"))
                .getValue().equals("2")) {
            preferenceManager.findPreference("pref_key_location_select")
                    .setEnabled(true);
        }
    }

    // Removes the preference listeners when the fragment is paused.
    @Override
    public void onPause() {
        super.onPause();

        // Mirrors the onResume registration for the change listeners and for the about and delete
        // click listeners.
        preferenceManager.findPreference("pref_key_allow_analytics")
                .setOnPreferenceChangeListener(null);
        preferenceManager.findPreference("pref_key_about")
                .setOnPreferenceClickListener(null);
        preferenceManager.findPreference("pref_key_delete_searches")
                .setOnPreferenceClickListener(null);
        preferenceManager.findPreference("pref_key_position_weather")
                .setOnPreferenceChangeListener(null);
        preferenceManager.findPreference("pref_key_load_weather")
                .setOnPreferenceChangeListener(null);
    }

    @Override
    public boolean onPreferenceChange(Preference p, Object o) {
        // Keys without a case fall through to the return of true.
        switch (p.getKey()) {
            case "pref_key_allow_analytics":
                Log.d(getClass().getSimpleName(), "Analytics = " + o);
                // String.valueOf turns o into the attribute text, so a null o is sent as "null".
                Answers.getInstance().logCustom(new CustomEvent("Analytics enabled")
                        .putCustomAttribute("Enabled", String.valueOf(o)));
                break;
            case "pref_key_position_weather":
                // A String "2" enables the picker, and any other String disables it. A value that
                // is not a String leaves the picker unchanged.
                if (o instanceof String) {
                    if (((String) o).equals("2")) {
                        preferenceManager.findPreference("pref_key_location_select")
                                .setEnabled(true);
                    } else {
                        preferenceManager.findPreference("pref_key_location_select")
                                .setEnabled(false);
                    }
                }
                break;
            case "pref_key_load_weather":
                // Switching load_weather off disables the picker. Switching it on does not enable
                // the picker again, even when position_weather holds "2".
                if (o instanceof Boolean && !((Boolean) o)) {
                    preferenceManager.findPreference("pref_key_location_select")
                            .setEnabled(false);
                }
                break;
        }
        // Returning true lets the preference store every new value, including the ones no case
        // handles.
        return true;
    }

    @Override
    public boolean onPreferenceClick(Preference p) {
        switch (p.getKey()) {
            case "pref_key_about":
                aboutListener.openAbout();
                break;
            case "pref_key_delete_searches":
                // Clears the stored location data first, then confirms the deletion in a bottom
                // sheet.
                searchRepository.clearLocationData();
                BottomSheets.showMessageSheet(context, R.string.pref_delete_searches_done);
                break;
            case "pref_key_location_select":
                Intent intent = new Intent(context, SearchListActivity.class);
                // Request code 1 is matched in onActivityResult. Starting from the fragment routes
                // the result to this fragment rather than only to the activity.
                startActivityForResult(intent, 1);
                break;
        }
        // Returning false reports the click as not consumed.
        return false;
    }


    // Receives the location picked in SearchListActivity.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with another request code or a result other than RESULT_OK are ignored. A
        // cancelled search leaves the summary and the saved location unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Location location = SearchListActivity.readLocation(data);
            preferenceManager.findPreference("pref_key_location_select").setSummary(location.getName());
            // The summary is updated before the location is persisted through settings.
            settings.saveLocation(location);
        }
    }
}
