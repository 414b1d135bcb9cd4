/*
 * Hosts the hourly list for one date inside a parent fragment and acts as the view its
 * HourPresenter writes to. The date arrives as epoch milliseconds in the arguments and is read in
 * onCreate. onCreateView binds the list and starts the presenter load if a current location is
 * known. The presenter first calls showHeader, which builds a fresh adapter, and then calls
 * showForecast once per hour. Clicks on an hour go to the parent through BriefForecastListener.
 */
package com.ralnetix.weatherse.app.ui.forecast.briefForecast.briefForecastHour;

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
import com.ralnetix.weatherse.app.ui.forecast.briefForecast.BriefForecastListener;

import java.util.Calendar;

public class HourListFragment extends Fragment implements HourListView {

    @BindView(R.id.recycler_list_chart)
    RecyclerView mList;

    private Context context;
    /**
     * Starts as the current time and is replaced by the argument time in onCreate when arguments
     * exist.
     */
    private Calendar calendar = Calendar.getInstance();

    private BriefForecastListener callback;
    private HourListAdapter adapter;
    private HourPresenter presenter;
    private Unbinder unbinder;


    public static HourListFragment newInstance(Calendar date) {
        HourListFragment fragment = new HourListFragment();
        Bundle args = new Bundle();
            args.putLong("ARG_TIME", date.getTimeInMillis());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context){
        super.onAttach(context);
        this.context = context;
        // The parent fragment must implement BriefForecastListener, or the cast in
        // onAttachFragment throws ClassCastException.
        onAttachFragment(getParentFragment());
    }

    @Override
    public void onAttachFragment(Fragment fragment){
        this.callback = (BriefForecastListener) fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            this.calendar.setTimeInMillis(getArguments().getLong("ARG_TIME", 1));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_recycler, container, false);
        unbinder = ButterKnife.bind(this, view);
        mList.setLayoutManager(new LinearLayoutManager(context));
        // A new presenter is made each time the view is created, so a view recreated later starts
        // its own load.
        presenter = new HourPresenter(this, context);
        if (WeatherSEApp.getCurrentLocation() != null) {
            presenter.onHourSelected(calendar);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The list is unbound below, so loads still running must not reach showHeader.
        presenter.unsubscribe();
        unbinder.unbind();
    }

    @Override
    public void showHeader(int dayResource, String sunrise, String sunset) {
        // Replacing the adapter each time the header arrives drops any hour rows shown before.
        this.adapter = new HourListAdapter(context.getString(dayResource), sunrise, sunset);
        mList.setAdapter(adapter);
        adapter.setListener(new HourListAdapter.HourClickListener() {
            @Override
            public void onHourSelected(Calendar calendar) {
                callback.showDetailedForecast(calendar);
            }
        });
    }

    @Override
    public void showForecast(BriefHourForecast hourForecast) {
        // Hours that arrive before showHeader has set an adapter are dropped.
        if (adapter != null) {
            adapter.addForecast(hourForecast);
        }
    }
}
