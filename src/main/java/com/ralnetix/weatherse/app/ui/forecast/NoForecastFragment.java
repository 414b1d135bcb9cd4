/*
 * Shows the no-data layout with a search button and a GPS button, and forwards each click to the
 * parent fragment through NoForecastListener. The listener is taken in onAttach. ButterKnife.bind
 * in onCreateView wires the button clicks, and onDestroyView releases that binding.
 */
package com.ralnetix.weatherse.app.ui.forecast;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralnetix.weatherse.app.R;

public class NoForecastFragment extends Fragment {

    public static NoForecastFragment newInstance() {
        return new NoForecastFragment();
    }

    private Unbinder unbinder;
    private NoForecastListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The parent fragment must implement NoForecastListener or this cast throws
        // ClassCastException; with no parent fragment the listener is null.
        this.listener = (NoForecastListener) getParentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_no_data, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the click listeners bound in onCreateView, so the destroyed view no longer calls
        // into this fragment.
        unbinder.unbind();
    }

    @OnClick(R.id.empty_use_search)
    void searchClicked() {
        // Relies on listener having been set in onAttach(Context); there is no null check here.
        this.listener.openSearch();
    }

    @OnClick(R.id.empty_use_gps)
    void gpsClicked() {
        this.listener.openGps();
    }

    /**
     * Implemented by the hosting parent fragment to handle the two ways of choosing a location.
     */
    public interface NoForecastListener {

        void openSearch();

        void openGps();
    }
}
