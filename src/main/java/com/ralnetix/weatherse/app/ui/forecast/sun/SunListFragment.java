package com.ralnetix.weatherse.app.ui.forecast.sun;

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
import com.ralnetix.weatherse.daylight.DaylightTimes;

/**
 * Lists sun times for the current location. The presenter fills the list one item at a time.
 */
public class SunListFragment extends Fragment implements SunView {
    private SunPresenter presenter;
    private SunListAdapter adapter;
    private Context context;
    private Unbinder unbinder;

    public static SunListFragment newInstance() {
        return new SunListFragment();
    }

    @BindView(R.id.recycler_list_chart) RecyclerView mSunList;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Loading starts here, but addSunTimes needs the adapter that onCreateView creates, so
        // items must arrive after the view exists.
        presenter = new SunPresenterImpl(this);
        presenter.loadSunTimes();
    }

    /**
     * @param inflater - {@link LayoutInflater}
     * @param container - {@link ViewGroup}
     * @param savedInstanceState - {@link Bundle}
     * @return empty view to be filled with {@link DaylightTimes} items
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_recycler, container, false);
        unbinder = ButterKnife.bind(this, view);
        mSunList.setLayoutManager(new LinearLayoutManager(context));
        // The adapter indexes these weekday names by day of week. It is kept when the view is made
        // again, since the rows are loaded only from onAttach.
        if (adapter == null) adapter = new SunListAdapter(context.getResources().getStringArray(R.array.array_days_in_week));
        mSunList.setAdapter(adapter);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind() throws if it is called twice, so this must run once for each binding made in
        // onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is only created in onAttach, hence the null check.
        if (presenter != null) presenter.onReset();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onRefresh();
    }

    /**
     * {@inheritDoc}
     * @param item - {@link DaylightTimes}
     */
    @Override
    public void addSunTimes(DaylightTimes item) {
        adapter.addItem(item);
    }
}
