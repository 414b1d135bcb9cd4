package com.ralnetix.weatherse.app.ui.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.e_2;
import android.support.v7.preference.h;
import android.util.Log;

import com.b.a.a.k;
import com.ralnetix.weatherse.app.R;
import com.ralnetix.weatherse.app.WeatherSEApp;
import com.ralnetix.weatherse.app.ui.base.ActivityCallbacks;
import com.ralnetix.weatherse.app.ui.search.SearchListActivity;
import com.ralnetix.weatherse.app.ui.util.BottomSheets;
import com.ralnetix.weatherse.search.Location2;
import com.ralnetix.weatherse.search.LocationSearchPresenter;

import javax.inject.Inject;

/**
 * Every change is accepted, because the change handler returns true for all keys. Every click
 * handler returns false, including for the keys it handles.
 */
public class SettingsFragment extends e_2 implements
        Preference.c_2,
        Preference.d_2 {

    public interface AboutListener {
        void openAbout();
    }

    @Inject
    LocationSearchPresenter searchRepository;
    @Inject
    AppPreferences presenter;

    private AboutListener aboutListener;
    private Context context;
    private h preferenceScreen;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    // Called when the fragment is attached to its hosting activity.
    @Override
    public void a(Context context) {
        super.a(context);
        this.context = context;
        // Both injected fields are null until this line runs. The click and result handlers depend
        // on them.
        WeatherSEApp.getComponent().inject(this);
        // The host must implement both AboutListener and ActivityCallbacks. Otherwise these casts
        // throw ClassCastException.
        aboutListener = (AboutListener) context;
        ((ActivityCallbacks) context).setTitle2(R.string.action_settings);
    }

    @Override
    public void a(Bundle savedInstanceState, String rootKey) {
        b(R.xml.prefs);
    }

    // Registers the preference listeners while the fragment is resumed.
    @Override
    public void t() {
        super.t();
        // The screen is looked up only once. Later calls reuse the cached reference.
        if (preferenceScreen == null) {
            preferenceScreen = a();
        }
        preferenceScreen.a((CharSequence) "pref_key_allow_analytics")
                .a((Preference.c_2) this);
        preferenceScreen.a((CharSequence) "pref_key_about")
                .a((Preference.d_2) this);
        preferenceScreen.a((CharSequence) "pref_key_delete_searches")
                .a((Preference.d_2) this);
        preferenceScreen.a((CharSequence) "pref_key_location_select")
                .a((Preference.d_2) this);
        preferenceScreen.a((CharSequence) "pref_key_position_weather")
                .a((Preference.c_2) this);

        // This applies the same rule as the change handler, so the location picker is enabled only
        // when the stored value is "2". This line never disables it.
        if (((ListPreference) preferenceScreen.a((CharSequence) "pref_key_position_weather"))
                .o().equals("2")) {
            preferenceScreen.a((CharSequence) "pref_key_location_select")
                    .a(true);
        }
    }

    // Removes the preference listeners when the fragment is paused.
    @Override
    public void u() {
        super.u();

        preferenceScreen.a((CharSequence) "pref_key_allow_analytics")
                .a((Preference.c_2) null);
        preferenceScreen.a((CharSequence) "pref_key_about")
                .a((Preference.d_2) null);
        preferenceScreen.a((CharSequence) "pref_key_delete_searches")
                .a((Preference.d_2) null);
        preferenceScreen.a((CharSequence) "pref_key_position_weather")
                .a((Preference.c_2) null);
    }

    @Override
    public boolean a(Preference p, Object o) {
        switch (p.B()) {
            case "pref_key_allow_analytics":
                Log.d(getClass().getSimpleName(), "Analytics = " + o);
                com.b.a.a.a_2.c().a(new k("Analytics enabled")
                        .a("Enabled", String.valueOf(o)));
                break;
            case "pref_key_position_weather":
                // Values that are not strings are ignored and leave the location picker unchanged.
                if (o instanceof String) {
                    if (((String) o).equals("2")) {
                        preferenceScreen.a((CharSequence) "pref_key_location_select")
                                .a(true);
                    } else {
                        preferenceScreen.a((CharSequence) "pref_key_location_select")
                                .a(false);
                    }
                }
                break;
            // Switching weather loading off disables the location picker. Switching it on leaves
            // the picker as it is.
            case "pref_key_load_weather":
                if (o instanceof Boolean && !((Boolean) o)) {
                    preferenceScreen.a((CharSequence) "pref_key_location_select")
                            .a(false);
                }
                break;
        }
        return true;
    }

    @Override
    public boolean a(Preference p) {
        switch (p.B()) {
            case "pref_key_about":
                aboutListener.openAbout();
                break;
            case "pref_key_delete_searches":
                searchRepository.clearLocationData();
                BottomSheets.showMessageSheet(context, R.string.pref_delete_searches_done);
                break;
            case "pref_key_location_select":
                Intent intent = new Intent(context, SearchListActivity.class);
                // Request code 1 must match the check in the result handler, or the picked
                // location is dropped.
                startActivityForResult(intent, 1);
                break;
        }
        return false;
    }


    // Receives the location picked in SearchListActivity.
    @Override
    public void a(int requestCode, int resultCode, Intent data) {
        super.a(requestCode, resultCode, data);
        // A cancelled pick, or any other result, leaves the summary and the saved location
        // untouched.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Location2 location = SearchListActivity.readLocation(data);
            // The name is shown as the summary before the location is saved.
            preferenceScreen.a((CharSequence) "pref_key_location_select").c(location.getName());
            presenter.saveLocation(location);
        }
    }
}
