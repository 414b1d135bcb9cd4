/*
 * Searches for places from the main activity and checks that the chosen place loads and that
 * search history lists each place once. choose() opens SearchListActivity, types a query, waits
 * for a single suggestion and clicks it. The search activity's result is then passed back to the
 * main activity by hand, and the test waits until the title and the card list show the place. The
 * history check opens the search page once more and reads its rows.
 */
package com.ralnetix.weatherse.app.ui.search;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.ralnetix.weatherse.TestHost;
import com.ralnetix.weatherse.app.R;
import com.ralnetix.weatherse.app.ui.base.BaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlaceSearchTest {

    private BaseActivity main;

    @Before
    public void setUp() throws Exception {
        TestHost.start();
        main = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    @Test
    public void searchByNameLoadsThePlaceAndHistoryListsItNewestFirstOnce() throws Exception {
        // The third search repeats Uppsala in upper case, so the two history rows below prove that
        // case-only duplicates are stored once, in the asserted order.
        choose("up", "Uppsala");
        choose("st", "Stockholm");
        choose("UP", "Uppsala");

        final SearchListActivity search = openSearch();
        final RecyclerView list = (RecyclerView) search.findViewById(R.id.recycler_list_chart);
        // Opening search with no query shows the history; two rows are expected for three
        // searches.
        TestHost.waitUntil(() -> list.getChildCount() == 2);
        assertEquals("Stockholm", row(list, 0, R.id.suggestion_name));
        assertEquals("Uppsala", row(list, 1, R.id.suggestion_name));
    }

    private void choose(String query, final String name) throws Exception {
        SearchListActivity search = openSearch();
        SearchView searchView = (SearchView) ((Toolbar) search.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).getActionView();
        assertTrue(searchView.isShown());
        final RecyclerView list = (RecyclerView) search.findViewById(R.id.recycler_list_chart);
        // TestHost watches the list's inserts, and the first element must still be 0 once the
        // results have arrived.
        int[] misplaced = TestHost.insertsPastTheEnd(list);
        searchView.setQuery(query, false);
        TestHost.waitUntil(() -> list.getChildCount() == 1 && name.equals(row(list, 0, R.id.suggestion_name)));
        assertEquals(0, misplaced[0]);
        // For these places the domain line is expected to read the same as the name.
        assertEquals(name, row(list, 0, R.id.suggestion_domain));
        // Clicking the only suggestion should set a result and finish the search activity.
        list.getChildAt(0).performClick();

        ShadowActivity shadow = shadowOf(search);
        assertTrue(search.isFinishing());
        // Passes the main activity's pending request intent back to it with the search activity's
        // result code and intent.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent,
                shadow.getResultCode(), shadow.getResultIntent());
        TestHost.waitUntil(() -> name.equals(String.valueOf(main.getSupportActionBar().getTitle()))
                && main.findViewById(R.id.recycler_list_cards) != null);
    }

    private SearchListActivity openSearch() {
        // Before any place is loaded, the empty state offers a search button; after that the
        // toolbar action is used.
        if (main.findViewById(R.id.empty_use_search) != null) {
            main.findViewById(R.id.empty_use_search).performClick();
        } else {
            shadowOf(main).clickMenuItem(R.id.action_search);
        }
        // Peeking leaves the request queued, so choose() can take it later with
        // getNextStartedActivityForResult.
        Intent intent = shadowOf(main).peekNextStartedActivityForResult().intent;
        assertEquals(SearchListActivity.class.getName(), intent.getComponent().getClassName());
        // A separate controller builds the search activity from the exact intent the main activity
        // started.
        return Robolectric.buildActivity(SearchListActivity.class, intent).setup().get();
    }

    private static String row(RecyclerView list, int index, int id) {
        return ((TextView) list.getChildAt(index).findViewById(id)).getText().toString();
    }
}
