package com.ralnetix.weatherse.app.ui.charts;

import android.support.v4.b.m;
import android.support.v4.b.w;

import com.ralnetix.weatherse.app.R;
import com.ralnetix.weatherse.app.ui.base.WeatherBaseFragment;

/**
 * Fragment host for the charts list.
 */
public class ChartsHostFragment extends WeatherBaseFragment {

    public static ChartsHostFragment fetchWeatherForLocation() {
        return new ChartsHostFragment();
    }

    @Override
    protected void showContent() {
        w transaction = fragmentManager.a();
        // The tag must match the lookup in clearContent, which finds and removes this fragment by
        // it.
        transaction.a(R.id.nested_container, ChartListFragment.newInstance(), "TAG_FRAGMENT_CHARTS");
        transaction.a();
    }

    @Override
    protected void clearContent() {
        fragmentManager.a(null, 1);
        m fragment = fragmentManager.a("TAG_FRAGMENT_CHARTS");
        // Null when no charts fragment has been added yet, so the removal is skipped.
        if (fragment != null) {
            fragmentManager.a().a(fragment).a();
        }
    }
}
