/*
 * Checks the charts section opened from the drawer. For a place passed in the start intent it
 * lists a header and seven charts over the coming days; with no place it shows the empty forecast
 * screen; and when the forecast fails it shows the no-weather sheet. openCharts builds
 * BaseActivity, runs the drawer's charts item and waits for either the list or the empty screen.
 */
package com.ralnetix.weatherse.app.ui.charts;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.ralnetix.weatherse.TestHost;
import com.ralnetix.weatherse.app.R;
import com.ralnetix.weatherse.app.ui.base.BaseActivity;
import com.ralnetix.weatherse.data.forecast.ForecastCacheImpl;
import com.ralnetix.weatherse.search.Location;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class ChartsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        TestHost.start();
    }

    @Test
    public void chartsShowHeaderThenSevenTitledChartsOverTheComingDays() throws Exception {
        BaseActivity activity = openCharts(true);
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_list_cards);
        TestHost.waitUntil(() -> list.getChildCount() == 8);
        assertEquals("Stockholm", String.valueOf(activity.getSupportActionBar().getTitle()));

        // Row 0 is the header text; the charts take positions 1 to 7.
        assertEquals(activity.getString(R.string.charts_list_header), ((TextView) list.getChildAt(0)).getText().toString());
        String[] titles = activity.getResources().getStringArray(R.array.chart_headers);
        for (int k = 1; k <= 7; k++) {
            // Card k takes its title from position k - 1 of chart_headers, and its first data set
            // carries the same label.
            View card = list.getLayoutManager().findViewByPosition(k);
            assertEquals(titles[k - 1], ((TextView) card.findViewById(R.id.card_header)).getText().toString());
            LineChart chart = (LineChart) card.findViewById(R.id.chart);
            List<String> days = chart.getData().getXVals();
            LineDataSet set = chart.getData().getDataSetByIndex(0);
            assertEquals(titles[k - 1], set.getLabel());
            assertFalse(days.isEmpty());
            // Day labels are two digits, a slash and two digits, such as 05/12, with exactly one
            // value per label.
            assertTrue(days.get(0).matches("\\d\\d/\\d\\d"));
            assertEquals(days.size(), set.getYVals().size());
            for (Entry entry : set.getYVals()) {
                // Each value of the third chart leaves a remainder of 0 or 12 when divided by 25:
                // 50 and 37 pass, 40 fails.
                assertTrue(k != 3 || entry.getVal() % 25 == 0 || entry.getVal() % 25 == 12);
                // Each value of the seventh chart must be above 900.
                assertTrue(k != 7 || entry.getVal() > 900);
            }
        }
    }

    @Test
    public void withoutPlaceChartsShowNoForecastScreen() throws Exception {
        BaseActivity activity = openCharts(false);
        assertTrue(activity.findViewById(R.id.empty_use_search).isShown());
        // In the empty state the card list does not exist at all; it is not just empty.
        assertNull(activity.findViewById(R.id.recycler_list_cards));
    }

    @Test
    public void forecastErrorShowsNoWeatherSheetAndNoCharts() throws Exception {
        TestHost.serve(folder.getRoot());
        // Clears the cached forecast, so the section has to fetch from the empty folder instead of
        // reusing data.
        new ForecastCacheImpl().setCachedForecast(null);
        BaseActivity activity = openCharts(true);
        final String message = activity.getString(R.string.dialog_no_weather_message);
        TestHost.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        TextView text = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message);
        assertEquals(message, text.getText().toString());
        // Only one row remains, as the header alone; no chart is added after the error.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recycler_list_cards)).getAdapter().getItemCount());
    }

    private static BaseActivity openCharts(boolean stockholm) throws Exception {
        Intent intent = new Intent();
        if (stockholm) {
            // The extras carry the place the section opens on; without them the section shows the
            // empty screen.
            intent.putExtras(BaseActivity.createLocationBundle(
                    new Location(59.3293, 18.0686, "Stockholm", "Stockholm", "Sverige", 2673730)));
        }
        final BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        ((NavigationView) activity.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.drawer_charts, 0);
        // Waits for the card list when a place was given, otherwise for the empty screen's search
        // button.
        TestHost.waitUntil(() -> activity.findViewById(stockholm ? R.id.recycler_list_cards : R.id.empty_use_search) != null);
        return activity;
    }
}
