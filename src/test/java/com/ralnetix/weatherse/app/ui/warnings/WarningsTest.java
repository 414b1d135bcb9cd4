/*
 * Robolectric tests of the warnings screen, reached through the drawer of a BaseActivity that is
 * built fresh for each test after TestHost.start(). Each test opens the screen with openWarnings.
 * That helper fires the drawer item and flushes fragment transactions before it looks up the list.
 * The test then polls with TestHost.waitUntil for the asynchronous load before it asserts on rows,
 * dialogs or the progress bar. The expected texts depend on the data TestHost serves, and the
 * error test swaps that data mid-test with TestHost.serve.
 */
package com.ralnetix.weatherse.app.ui.warnings;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralnetix.weatherse.TestHost;
import com.ralnetix.weatherse.app.R;
import com.ralnetix.weatherse.app.ui.base.BaseActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WarningsTest {

    /**
     * A new folder per test, removed afterwards; only the error test fills it with data to serve.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private BaseActivity main;

    @Before
    public void setUp() throws Exception {
        // Started before the activity is built, so it is running before the first screen loads
        // anything.
        TestHost.start();
        main = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    @Test
    public void warningsShowSummaryThenOneRowPerAlert() throws Exception {
        RecyclerView list = openWarnings();
        // Rows arrive asynchronously; three children means the summary row plus two alert rows.
        TestHost.waitUntil(() -> list.getChildCount() == 3);
        assertEquals(main.getString(R.string.drawer_warnings), String.valueOf(main.getSupportActionBar().getTitle()));

        // Row 0 is the summary; rows 1 and 2 each show one alert with its area, class header and
        // text.
        assertTrue(text(list, 0, R.id.warning_content).startsWith("Strong winds along the coast"));
        assertEquals("Västernorrlands län, coast", text(list, 1, R.id.warning_location));
        assertEquals("Class 1", text(list, 1, R.id.warning_header));
        assertEquals("Gale force winds, 20-24 m/s, tonight along the coast.", text(list, 1, R.id.warning_content));
        assertEquals("Norrbottens län, Lappland mountains", text(list, 2, R.id.warning_location));
        assertEquals("Class 2", text(list, 2, R.id.warning_header));
        assertFalse(main.findViewById(R.id.progressBar).isShown());
    }

    @Test
    public void noNetworkShowsNetworkSheetAndServerErrorTheNoWarningsSheet() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // The real NetworkInfo is kept in network so that connectivity can be restored halfway
        // through the test.
        shadowOf(cm).setActiveNetworkInfo(null);
        openWarnings();
        TestHost.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        // With no active network, the sheet offers a button to the settings.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.button_settings).isShown());

        shadowOf(cm).setActiveNetworkInfo(network);
        File data = folder.newFolder();
        // The served folder holds only messages.json taken from the stub data, and with it the
        // load ends in the no-warnings sheet checked below.
        Files.copy(new File("stubs/smhi-data/warnings/messages.json").toPath(), new File(data, "messages.json").toPath());
        TestHost.serve(data);
        // Leaves the warnings screen so that selecting it again starts over.
        select(R.id.drawer_forecast);
        // Still the network sheet at this point; the wait below ends only once a newer dialog
        // replaces it.
        final Dialog networkSheet = ShadowDialog.getLatestDialog();
        RecyclerView list = openWarnings();
        TestHost.waitUntil(() -> ShadowDialog.getLatestDialog() != networkSheet);

        assertEquals(main.getString(R.string.dialog_no_warnings_message),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
        assertFalse(main.findViewById(R.id.progressBar).isShown());
        // After the failed load, the list is left without an adapter.
        assertNull(list.getAdapter());
    }

    @Test
    public void reusedRowsShowLevelOnAlertsAndNoAreaOnSummary() throws Exception {
        RecyclerView list = openWarnings();
        TestHost.waitUntil(() -> list.getChildCount() == 3);
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder summaryRow = list.getChildViewHolder(list.getChildAt(0));
        RecyclerView.ViewHolder alertRow = list.getChildViewHolder(list.getChildAt(1));

        // Binds the summary holder to alert position 2 and the alert holder to position 0, so each
        // bind must undo the other row type's state: it shows the header for an alert, and hides
        // it and clears the area for the summary.
        adapter.bindViewHolder(summaryRow, 2);
        adapter.bindViewHolder(alertRow, 0);

        assertTrue(summaryRow.itemView.findViewById(R.id.warning_header).isShown());
        // getChildAt(0) is summaryRow's own view, so this reads the text just rebound to position
        // 2.
        assertEquals("Class 2", text(list, 0, R.id.warning_header));
        assertEquals(View.GONE, alertRow.itemView.findViewById(R.id.warning_header).getVisibility());
        assertEquals("", text(list, 1, R.id.warning_location));
    }

    private RecyclerView openWarnings() {
        select(R.id.drawer_warnings);
        return (RecyclerView) main.findViewById(R.id.recycler_list_chart);
    }

    /**
     * performIdentifierAction runs the drawer item as a tap would, and executePendingTransactions
     * commits the fragment change at once, so a lookup right after sees the new screen.
     */
    private void select(int id) {
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(id, 0);
        main.getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * Reads from the row-th child currently attached, not from an adapter position.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }
}
