/*
 * Reads and writes the app's settings, a rate-prompt counter and the saved location in the default
 * SharedPreferences. Every write goes through apply, so it is stored asynchronously. The rate
 * prompt needs incrementLaunchCount once per launch; shouldShowRateApp then decides and records
 * when it last said yes, and postponeRateApp and dismissRateApp record the user's answer.
 */
package com.ralnetix.weatherse.app.ui.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ralnetix.weatherse.search.Location;

public class AppPreferences {
    private SharedPreferences preferences;

    public AppPreferences(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public boolean isWeatherLoadEnabled() {
        return preferences.getBoolean("pref_key_load_weather", false);
    }

    public int getWeatherPosition() {
        // The position is stored as a string and parsed, with a default of "1"; a non-numeric
        // stored value makes parseInt throw NumberFormatException.
        return Integer.parseInt(preferences.getString("pref_key_position_weather", "1"));
    }

    public boolean isAnalyticsAllowed() {
        return preferences.getBoolean("pref_key_allow_analytics", true);
    }

    public void incrementLaunchCount() {
        long launchCount = preferences.getLong("pref_key_app_launch_count", 0);
        launchCount++;
        preferences.edit().putLong("pref_key_app_launch_count", launchCount).apply();
    }

    /**
     * A dismissal always wins, fewer than five launches gives false, and a postponed prompt stays
     * hidden until the launch count exceeds the count recorded at the last showing. For example,
     * at launch 5 with no postponement it returns true and records 5; after postponeRateApp it
     * returns false while the count is 5 and true again at launch 6, recording 6.
     */
    public boolean shouldShowRateApp() {
        if (preferences.getBoolean("pref_key_rate_app_user_dismissed", false)) {
            return false;
        }

        long launchCount = preferences.getLong("pref_key_app_launch_count", 0);
        if (launchCount < 5) {
            return false;
        }

        if (preferences.getBoolean("pref_key_rate_app_later", false)
                && preferences.getLong("pref_key_latest_launch_rate_app_shown", 0) >= launchCount) {
            return false;
        }

        // The launch count is recorded only when the answer is true, which is what the
        // postponement check compares against.
        preferences.edit().putLong("pref_key_latest_launch_rate_app_shown", launchCount).apply();
        return true;
    }

    public void postponeRateApp() {
        preferences.edit()
                .putBoolean("pref_key_rate_app_later", true)
                .apply();
    }

    public void dismissRateApp() {
        preferences.edit()
                .putBoolean("pref_key_rate_app_user_dismissed", true)
                .apply();
    }

    public void saveLocation(Location location) {
        preferences.edit()
                .putString("pref_key_loc_name", location.getName())
                .putString("pref_key_loc_domain", location.getDomain())
                .putString("pref_key_loc_country", location.getCountry())
                .putLong("pref_key_loc_lat", Double.doubleToLongBits(location.getLatitude()))
                .putLong("pref_key_loc_lon", Double.doubleToLongBits(location.getLongitude()))
                .putLong("pref_key_loc_place_id", location.getPlaceId())
                .apply();
    }

    public Location getLocation() {
        // The defaults apply when no location was ever saved; the coordinate defaults are written
        // as long bit patterns to match the stored encoding.
        return new Location(Double.longBitsToDouble(preferences.getLong("pref_key_loc_lat", 4633546702124876825L)),
                Double.longBitsToDouble(preferences.getLong("pref_key_loc_lon", 4625777387596462791L)),
                preferences.getString("pref_key_loc_name", "Stockholm"),
                preferences.getString("pref_key_loc_domain", "Stockholm"),
                preferences.getString("pref_key_loc_country", "Sverige"),
                preferences.getLong("pref_key_loc_place_id", 2673730)
        );
    }
}
