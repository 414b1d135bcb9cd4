/*
 * Shows the chart cards for the current location in a RecyclerView. Each attach makes a new
 * adapter and a new ChartListPresenterImpl and starts a load. The presenter feeds charts back
 * through the ChartListView methods into that adapter, which the view created later attaches to
 * the list.
 */
package com.ralnetix.weatherse.app.ui.charts;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.mikephil.charting.data.LineData;
import com.ralnetix.weatherse.app.R;
import com.ralnetix.weatherse.app.WeatherSEApp;
import com.ralnetix.weatherse.app.ui.util.BottomSheets;
import com.ralnetix.weatherse.app.ui.util.BottomSpacingDecoration;
import com.ralnetix.weatherse.app.ui.util.SlideItemAnimator;
import com.ralnetix.weatherse.app.ui.base.ActivityCallbacks;

/**
 * Chart fragment that displays data in-line chart items.
 */
public class ChartListFragment extends Fragment implements ChartListView {

    /**
     * Assigned by the view binding in onCreateView and nulled again in onDestroyView.
     */
    @BindView(R.id.recycler_list_cards)
    RecyclerView mChartList;

    /**
     * Replaced by a new presenter each time onAttach runs.
     */
    private ChartListPresenter presenter;
    private ChartCardsAdapter adapter;
    private Context context;
    private Unbinder unbinder;

    public static ChartListFragment newInstance() {
        return new ChartListFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // A new adapter per attach, built before setupPresenter so the presenter's callbacks have
        // an adapter to reach.
        adapter = new ChartCardsAdapter(this.context);
        setupPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.view_list_cards, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        mChartList.setLayoutManager(new LinearLayoutManager(context));
        mChartList.setItemAnimator(new SlideItemAnimator());
        // Converts 8 dp to pixels and truncates, e.g. 16 px at a density of 2.0.
        mChartList.addItemDecoration(new BottomSpacingDecoration((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics())));
        mChartList.setAdapter(adapter);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // presenter is null only if onAttach has not run.
        if (presenter != null) {
            presenter.unsubscribe();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears mChartList. The adapter and presenter stay until the next attach replaces them.
        unbinder.unbind();
    }

    private void setupPresenter() {
        adapter.clearCharts();
        presenter = new ChartListPresenterImpl(this, getResources().getStringArray(R.array.chart_headers));
        // Without a current location nothing loads, and the list shows only its header row.
        if (WeatherSEApp.getCurrentLocation() != null) {
            presenter.loadWeather(WeatherSEApp.getCurrentLocation());
        }
    }

    @Override
    public void addChart(LineData data) {
        // Called once per series when the presenter's fetch completes.
        adapter.addChart(data);
    }

    @Override
    public void setLoading(boolean loading) {
        // Does nothing while getActivity() returns null.
        if (getActivity() != null) {
            ((ActivityCallbacks) getActivity()).showProgress(loading);
        }
    }

    @Override
    public void showError() {
        BottomSheets.showMessageSheet(context, R.string.dialog_no_weather_message);
    }
}
