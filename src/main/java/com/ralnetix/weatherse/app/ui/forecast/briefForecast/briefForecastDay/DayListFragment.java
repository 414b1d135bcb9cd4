/*
 * Shows the daily brief forecast as a RecyclerView list and passes a tapped day to the parent as a
 * request for its hourly forecast. onCreateView binds the views and builds a DayListAdapter and a
 * DayPresenter. It starts loading only if a current location exists. The presenter then calls
 * addDay once per day, and each call appends one row. onDestroyView releases the view bindings.
 */
package com.ralnetix.weatherse.app.ui.forecast.briefForecast.briefForecastDay;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralnetix.weatherse.app.R;
import com.ralnetix.weatherse.app.WeatherSEApp;
import com.ralnetix.weatherse.app.ui.forecast.briefForecast.BriefForecastItem;
import com.ralnetix.weatherse.app.ui.forecast.briefForecast.BriefForecastListener;

import java.util.Calendar;

public class DayListFragment extends Fragment implements DayView {

    public static DayListFragment newInstance() {
        return new DayListFragment();
    }

    /**
     * Kept from onAttach for the layout manager and for resolving day-name strings in addDay.
     */
    private Context context;
    private Unbinder unbinder;
    private DayListAdapter adapter;

    private BriefForecastListener listener;
    @BindView(R.id.recycler_list_chart)
    RecyclerView mList;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Routes the returned object through onAttachFragment, so it must implement
        // BriefForecastListener, or the cast there throws ClassCastException.
        onAttachFragment(getParentFragment());
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        listener = (BriefForecastListener) childFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_recycler, container, false);

        unbinder = ButterKnife.bind(this, view);
        mList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new DayListAdapter();
        adapter.setListener(new DayListAdapter.DaySelectionListener() {
            @Override
            public void onDaySelected(Calendar calendar) {
                // Uses the listener stored by onAttachFragment, with no null check.
                listener.showHourForecast(calendar);
            }
        });
        mList.setAdapter(adapter);

        // A new presenter is made on each onCreateView, so a recreated view loads the days again
        // into a new, empty adapter.
        DayLoader presenter = new DayPresenter(this);
        // Without a current location nothing is loaded, and the list shows only the header row.
        if (WeatherSEApp.getCurrentLocation() != null) {
            presenter.loadDays();
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView, which sets mList back to null.
        unbinder.unbind();
    }

    @Override
    public void addDay(int dayNameRes, int iconRes, String temperature, String precipitation, Calendar calendar) {
        // adapter is null until onCreateView has run, so days arriving earlier are dropped; after
        // onDestroyView the adapter stays set and still receives rows.
        if (adapter != null) {
            // dayNameRes is a string resource id, turned into text here with the context stored in
            // onAttach.
            adapter.addItem(new BriefForecastItem(this.context.getString(dayNameRes), iconRes, temperature, precipitation, calendar));
        }
    }
}
