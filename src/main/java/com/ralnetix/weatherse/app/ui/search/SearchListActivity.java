/*
 * Lets the user search for a place and hands the chosen Location back to the calling screen as
 * intent extras. onCreate binds the views, has the injector fill repository, sets up the toolbar
 * and list, and starts an empty-query search when a network is available. The search field in the
 * menu then reruns search on every submit and every text change. Each search cancels the previous
 * subscription, clears the adapter and streams new results into it. A tapped row reaches
 * onSuggestionClick through the adapter, which saves the location, sets RESULT_OK with the extras
 * and finishes; readLocation reads the same keys back.
 */
package com.ralnetix.weatherse.app.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.graphics.drawable.DrawerArrowDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnetix.weatherse.app.R;
import com.ralnetix.weatherse.app.WeatherSEApp;
import com.ralnetix.weatherse.app.ui.util.BottomSheets;
import com.ralnetix.weatherse.app.ui.util.NetworkUtils;
import com.ralnetix.weatherse.presenter.ResultSubscriber;
import com.ralnetix.weatherse.search.Location;
import com.ralnetix.weatherse.search.LocationSearchPresenter;

public class SearchListActivity extends AppCompatActivity implements SearchListAdapter.OnSuggestionClickListener {
    /**
     * Set by SearchListActivityMembersInjector during onCreate; until then search quietly does
     * nothing.
     */
    LocationSearchPresenter repository;

    @BindView(R.id.recycler_list_chart)
    RecyclerView mList;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    private SearchListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Binding must happen before any use of mToolbar, mList or mProgressBar, which stay null
        // until this call.
        ButterKnife.bind(this);
        // Injection fills repository, so it has to come before the initial search below or that
        // search would be skipped.
        WeatherSEApp.getComponent().inject(this);

        //Toolbar stuff
        setSupportActionBar(mToolbar);
        setTitle("");
        DrawerArrowDrawable drawable = new DrawerArrowDrawable(this);
        // A DrawerArrowDrawable at progress 1 is drawn as a back arrow rather than the three-line
        // menu icon.
        drawable.setProgress(1);
        mToolbar.setNavigationIcon(drawable);
        mToolbar.setContentInsetStartWithNavigation(0);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing here sets no result, so the caller receives the default
                // RESULT_CANCELED.
                finish();
            }
        });

        //Recycler stuff
        adapter = new SearchListAdapter(this);
        mList.setLayoutManager(new LinearLayoutManager(this));
        mList.setAdapter(adapter);
        // A zero remove duration makes clear() drop the old rows at once, so they are not still
        // animating out while rows for the new query are inserted.
        mList.getItemAnimator().setRemoveDuration(0);

        // An empty query is searched at launch so the list has content before the user types;
        // without a connection a bottom sheet is shown instead and the list stays empty until the
        // query changes.
        if (NetworkUtils.isNetworkAvailable(this)) {
            search("");
        } else {
            BottomSheets.showNetworkSheet(this);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);

        final MenuItem item = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);
        setupSearchView(searchView);
        item.expandActionView();
        // Collapsing the search action view closes the whole screen, again without a result.
        MenuItemCompat.setOnActionExpandListener(item, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                finish();
                return true;
            }
        });
        return true;
    }

    private void setupSearchView(final SearchView searchView) {
        // Keeps the field expanded and editable instead of showing only the search icon.
        searchView.setIconified(false);
        searchView.setQueryHint(getString(R.string.action_search_hint));
        // Submit and text change both call search, so every keystroke starts a fresh search and
        // the field never has to be submitted.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                search(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                search(newText);
                return true;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Clears the query text; returning false lets the SearchView carry out its default
                // close handling as well.
                searchView.setQuery(null, true);
                return false;
            }
        });
    }

    /**
     * Ends the previous search, clears the list, shows the progress bar and adds the results for
     * query to the adapter one Location at a time. Nothing happens when repository is null.
     */
    private void search(String query) {
        if (repository != null) {
            // Cancelling first keeps results from an older query from being appended after the
            // list has been cleared for the new one.
            repository.unsubscribe();
            if (adapter != null) {
                adapter.clear();
            }
            mProgressBar.setVisibility(View.VISIBLE);
            // Results arrive one Location per onNext. The progress bar hides on the first result
            // or on completion, so a search that finds nothing still hides it once it completes.
            repository.subscribe(repository.searchLocations(query), new ResultSubscriber<Location>() {
                @Override
                public void onNext(Location location) {
                    onResult(location);
                }

                public void onResult(Location location) {
                    adapter.addItem(location);
                    mProgressBar.setVisibility(View.GONE);
                }

                @Override
                public void onCompleted() {
                    mProgressBar.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void onSuggestionClick(final Location location) {
        repository.saveLocation(location);
        // The launching intent is reused as the result; its extra keys must stay the same as those
        // read in readLocation.
        Intent intent = getIntent();
        intent.putExtra("ARG_NAME", location.getName());
        intent.putExtra("ARG_DOMAIN", location.getDomain());
        intent.putExtra("ARG_COUNTRY", location.getCountry());
        intent.putExtra("ARG_PLACE_ID", location.getPlaceId());
        intent.putExtra("ARG_LAT", location.getLatitude());
        intent.putExtra("ARG_LON", location.getLongitude());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Missing extras come back as 0 for latitude, longitude and place id, and as null for the
     * three strings.
     */
    public static Location readLocation(Intent intent) {
        return new Location(
                intent.getDoubleExtra("ARG_LAT", 0),
                intent.getDoubleExtra("ARG_LON", 0),
                intent.getStringExtra("ARG_NAME"),
                intent.getStringExtra("ARG_DOMAIN"),
                intent.getStringExtra("ARG_COUNTRY"),
                intent.getLongExtra("ARG_PLACE_ID", 0)
        );
    }
}
