package com.ralnetix.weatherse.app.ui.util;

import android.Manifest.permission;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.ralnetix.weatherse.app.R;

/**
 * Checks the fine location permission before location is used. Below Android M it always reports
 * it as granted, since runtime checks do not apply there. Otherwise a missing permission starts a
 * request, optionally after a rationale snackbar, and false is returned at once. The user's answer
 * arrives later through the activity's permission result callback.
 */
public class LocationPermissionHelper {

    public static boolean checkLocationPermission(final AppCompatActivity activity, View view) {
        boolean permissionGranted = true;
        if (isMarshmallowOrLater()) {
            if (ActivityCompat
                    .checkSelfPermission(activity, permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                // The request starts here, but the method still returns false; callers must wait
                // for the permission result before using location.
                showLocationRationale(activity, view);
                permissionGranted = false;
            }
        }
        return permissionGranted;
    }

    private static void showLocationRationale(final AppCompatActivity activity, View view) {
        // The system asks for a rationale after an earlier refusal. Then the request waits for the
        // user to tap OK on an indefinite snackbar; otherwise it is made at once.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission.ACCESS_FINE_LOCATION)) {
            Snackbar.make(view,
                    R.string.permission_location_rationale,
                    Snackbar.LENGTH_INDEFINITE)
                    .setAction(android.R.string.ok, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            requestPermissions(
                                    activity, permission.ACCESS_FINE_LOCATION);
                        }
                    })
                    .show();
        } else {
            requestPermissions(activity, permission.ACCESS_FINE_LOCATION);
        }
    }

    private static void requestPermissions(AppCompatActivity activity, String... permission) {
        // Always uses request code 0, so the activity's result handler must match on 0.
        ActivityCompat.requestPermissions(activity, permission, 0);
    }

    private static boolean isMarshmallowOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

}
