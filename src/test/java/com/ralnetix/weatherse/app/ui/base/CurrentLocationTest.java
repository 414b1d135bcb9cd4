/*
 * Drives the "use GPS" button of the empty forecast screen through the shadowed location service
 * and permission system. Each test starts from a new BaseActivity with GPS reported as on.
 * Clicking the button makes the activity ask for fine location; answerPermission delivers the
 * reply as the system would, and giveFix feeds a position once the app has asked for updates. The
 * first test follows a granted request through to the nearest place's forecast. The second walks
 * through a denial and then two failure sheets, each step changing the shadow state that the next
 * click sees.
 */
package com.ralnetix.weatherse.app.ui.base;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.ralnetix.weatherse.TestHost;
import com.ralnetix.weatherse.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CurrentLocationTest {

    private Application app;
    /**
     * Shadow of the application's location manager; the tests switch providers on and off and push
     * fixes through it.
     */
    private ShadowLocationManager locations;
    private BaseActivity main;

    @Before
    public void setUp() throws Exception {
        TestHost.start();
        app = RuntimeEnvironment.getApplication();
        locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        // With GPS on, the button goes on to the permission request; the second test turns it off
        // to get the GPS-off sheet instead.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        main = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    @Test
    public void grantedPositionLoadsTheNearestPlace() throws Exception {
        main.findViewById(R.id.empty_use_gps).performClick();
        answerPermission(PackageManager.PERMISSION_GRANTED);
        giveFix(59.85, 17.65);
        // Both must hold: a matching title without the card list, or the list without the title,
        // keeps the loop waiting.
        TestHost.waitUntil(() -> "Uppsala".equals(String.valueOf(main.getSupportActionBar().getTitle()))
                && main.findViewById(R.id.recycler_list_cards) != null);
    }

    @Test
    public void deniedGpsOffAndNoNetworkEachTellTheUser() throws Exception {
        main.findViewById(R.id.empty_use_gps).performClick();
        answerPermission(PackageManager.PERMISSION_DENIED);
        // Runs pending main-thread work, so the snackbar is in the view tree before its text views
        // are looked up.
        ShadowLooper.idleMainLooper();
        TextView snackbar = (TextView) main.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals(app.getString(R.string.permission_location_rationale), snackbar.getText().toString());
        assertEquals(app.getString(R.string.action_settings),
                ((TextView) main.findViewById(android.support.design.R.id.snackbar_action)).getText().toString());

        // Granting straight in the shadow means the next click finds the permission already held,
        // so no answerPermission call follows.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        main.findViewById(R.id.empty_use_gps).performClick();
        // assertSheet reads the latest dialog without waiting, so the GPS-off sheet has to be up
        // by the time the click returns.
        assertSheet(R.string.sheet_gps_off_title);

        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // A null active network makes the device look offline, and GPS is back on, so only the
        // missing network stands in the way.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.empty_use_gps).performClick();
        giveFix(55.6, 13.0);
        // The title text tells this sheet apart from the GPS-off sheet of the earlier step, which
        // stays the latest dialog until another one is created.
        TestHost.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.button_settings) != null
                && hasText(ShadowDialog.getLatestDialog(), R.string.sheet_no_network_title));
        assertFalse(main.findViewById(R.id.progressBar).isShown());
    }

    private void giveFix(double lat, double lon) throws Exception {
        // Waits until the app has asked one of the providers for updates, so the fixes below reach
        // a listener that exists.
        TestHost.waitUntil(() -> !locations.getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty()
                || !locations.getLocationRequests(LocationManager.NETWORK_PROVIDER).isEmpty());
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        // The same fix goes to both providers, so the app gets it whichever one it listens to.
        locations.simulateLocation(LocationManager.GPS_PROVIDER, fix);
        locations.simulateLocation(LocationManager.NETWORK_PROVIDER, fix);
    }

    private void answerPermission(int result) {
        // This is null if the activity never asked, which fails here rather than with a
        // NullPointerException on the next line.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertNotNull(request);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        // On a grant the shadow is updated before the callback, so a permission check inside
        // onRequestPermissionsResult agrees with the result passed in.
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
    }

    private void assertSheet(int title) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull(sheet);
        assertTrue(hasText(sheet, title));
    }

    /**
     * findViewsWithText matches every view in the dialog's window whose text contains the string,
     * ignoring case.
     */
    private boolean hasText(Dialog dialog, int text) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, app.getString(text), View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }
}
