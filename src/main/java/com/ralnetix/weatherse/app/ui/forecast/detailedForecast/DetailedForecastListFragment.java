/*
 * Screen that shows the detailed forecast for one date and hour as a list. newInstance stores the
 * month, day and hour in the arguments. onAttach rebuilds a Calendar from them and starts a
 * presenter, which calls back setHeader and addItem. onCreateView binds the RecyclerView and
 * attaches the adapter, and onDestroyView releases the bindings.
 */
package com.ralnetix.weatherse.app.ui.forecast.detailedForecast;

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

import java.util.Calendar;

public class DetailedForecastListFragment extends Fragment implements DetailedForecastView {

	private static final String ARG_MONTH = "ARG_MONTH";
	private static final String ARG_DAY_OF_MONTH = "ARG_DAY_OF_MONTH";
	private static final String ARG_HOUR_OF_DAY = "ARG_HOUR_OF_DAY";

	@BindView(R.id.recycler_list_chart)
	RecyclerView mForecastList;

	private DetailedForecastListAdapter adapter;
	private Context context;
	private Unbinder unbinder;

	/**
	 * Only month, day and hour are saved; year and minutes come from the current time when
	 * onAttach rebuilds the Calendar.
	 */
	public static DetailedForecastListFragment newInstance(Calendar calendar) {
		
		DetailedForecastListFragment fragment = new DetailedForecastListFragment();
		Bundle args = new Bundle();
		args.putInt(ARG_MONTH, calendar.get(Calendar.MONTH));
		args.putInt(ARG_DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH));
		args.putInt(ARG_HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.context = context;
		
		// Starts from now and overwrites three fields, so Calendar.MONTH stays zero-based on both
		// sides; a saved 5 is restored as June.
		Calendar calendar = Calendar.getInstance();
		Bundle args = getArguments();
		calendar.set(Calendar.MONTH, args.getInt(ARG_MONTH));
		calendar.set(Calendar.DAY_OF_MONTH, args.getInt(ARG_DAY_OF_MONTH));
		calendar.set(Calendar.HOUR_OF_DAY, args.getInt(ARG_HOUR_OF_DAY));
		
		DetailedForecastPresenter presenter = new DetailedForecastPresenter(this, context, calendar);
		// With no current location the presenter is created but nothing is loaded, so the list
		// stays empty.
		if (WeatherSEApp.getCurrentLocation() != null) {
			presenter.loadForecast();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_list_recycler, container, false);
		unbinder = ButterKnife.bind(this, rootView);

		// Uses the context saved in onAttach, which runs before onCreateView.
		mForecastList.setLayoutManager(new LinearLayoutManager(context));
		// The adapter is made once and kept, since the rows are loaded only from onAttach.
		if (adapter == null) adapter = new DetailedForecastListAdapter();
		mForecastList.setAdapter(adapter);

		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears mForecastList, while the adapter and its rows stay on the fragment for the next
		// view.
		unbinder.unbind();
	}

	/**
	 * The presenter's callbacks go through the adapter, which is null until onCreateView has run.
	 */
	@Override
	public void addItem(ForecastItem item) {
		adapter.addItem(item);
	}

	@Override
	public void setHeader(String time, String temperature, String type, int icon) {
		adapter.setHeader(new DetailedForecastListAdapter.HeaderInfo(time, temperature, type, icon));
	}
}
