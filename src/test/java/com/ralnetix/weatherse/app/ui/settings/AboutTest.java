package com.ralnetix.weatherse.app.ui.settings;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ralnetix.weatherse.TestHost;
import com.ralnetix.weatherse.app.R;
import com.ralnetix.weatherse.app.ui.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class AboutTest {

    @Test
    public void aboutShowsVersionContactAndLibraryLicences() throws Exception {
        TestHost.start();
        BaseActivity main = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.drawer_settings, 0);
        ShadowLooper.idleMainLooper();
        ((SettingsFragment) main.getSupportFragmentManager().findFragmentById(R.id.container)).findPreference("pref_key_about").performClick();
        ShadowLooper.idleMainLooper();

        RecyclerView list = (RecyclerView) main.findViewById(R.id.recycler_list_chart);
        // One header row plus six library rows.
        assertEquals(7, list.getChildCount());
        assertEquals("v1.0 (1)", text(list.getChildAt(0), R.id.version));
        for (int i = 0; i < 6; i++) {
            // Library i sits in row i + 1 because row 0 is the header.
            assertEquals(LibraryData.names[i], text(list.getChildAt(i + 1), R.id.name));
            assertEquals(LibraryData.copyrights[i], text(list.getChildAt(i + 1), R.id.copyright));
        }

        list.getChildAt(0).findViewById(R.id.contact).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real mail intent in EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // The mailto address must equal the contact text shown in the header.
        assertEquals(text(list.getChildAt(0), R.id.contact), mail.getData().getSchemeSpecificPart());

        // Row 3 is library index 2; its licence dialog must name the chart library and the Apache
        // License.
        list.getChildAt(3).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The dialog's view is a WebView; its HTML is read from the last loadDataWithBaseURL call.
        String html = shadowOf((WebView) shadowOf(dialog).getView()).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("MPAndroidChart") && html.contains("Apache License"));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
