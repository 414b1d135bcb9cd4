/*
 * Fills the base fragment's nested container with the chart list, tagged so it can be found again.
 */
package com.ralnetix.weatherse.app.ui.charts;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.ralnetix.weatherse.app.R;
import com.ralnetix.weatherse.app.ui.base.WeatherBaseFragment;

/**
 * Fragment host for the charts list.
 */
public class ChartsHostFragment extends WeatherBaseFragment {

    public static ChartsHostFragment newInstance() {
        return new ChartsHostFragment();
    }

    @Override
    protected void showContent() {
        // Each call puts a new ChartListFragment in the container, which starts its own load when
        // it attaches. No back stack entry is added.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.nested_container, ChartListFragment.newInstance(), "TAG_FRAGMENT_CHARTS");
        transaction.commit();
    }

    @Override
    protected void clearContent() {
        // Pops every child back stack entry, then removes the tagged chart list if present,
        // leaving the container empty while a new fetch runs.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        Fragment fragment = fragmentManager.findFragmentByTag("TAG_FRAGMENT_CHARTS");
        if (fragment != null) {
            fragmentManager.beginTransaction().remove(fragment).commit();
        }
    }
}
