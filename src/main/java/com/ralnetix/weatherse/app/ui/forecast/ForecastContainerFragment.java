/*
 * Hosts the forecast screens in one nested child container. showContent puts the card list in
 * R.id.nested_container under the tag "TAG_FRAGMENT_CARD". The card-list and brief-list callbacks
 * then replace it with detail fragments. Each replacement goes on the child back stack, so a back
 * press returns to the previous screen. clearContent undoes both steps: it pops every back-stack
 * entry, then removes the tagged card list.
 */
package com.ralnetix.weatherse.app.ui.forecast;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;

import com.ralnetix.weatherse.app.R;
import com.ralnetix.weatherse.app.ui.base.WeatherBaseFragment;
import com.ralnetix.weatherse.app.ui.forecast.briefForecast.BriefForecastListener;
import com.ralnetix.weatherse.app.ui.forecast.briefForecast.briefForecastDay.DayListFragment;
import com.ralnetix.weatherse.app.ui.forecast.briefForecast.briefForecastHour.HourListFragment;
import com.ralnetix.weatherse.app.ui.forecast.cardsForecastList.CardsListListener;
import com.ralnetix.weatherse.app.ui.forecast.cardsForecastList.WeatherCardsListFragment;
import com.ralnetix.weatherse.app.ui.forecast.detailedForecast.DetailedForecastListFragment;
import com.ralnetix.weatherse.app.ui.forecast.sun.SunListFragment;

import java.util.Calendar;

public class ForecastContainerFragment extends WeatherBaseFragment implements BriefForecastListener, CardsListListener {

    public static ForecastContainerFragment newInstance() {
        return new ForecastContainerFragment();
    }

    @Override
    protected void showContent() {
        // Not added to the back stack, so the card list is the base screen that back navigation
        // stops at; the tag lets clearContent find it later.
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.nested_container, WeatherCardsListFragment.newInstance(), "TAG_FRAGMENT_CARD")
                .commit();
    }

    @Override
    public void clearContent() {
        try {
            // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, so all screens added by
            // showFragment are gone before the card list is removed.
            getChildFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            Fragment fragment = getChildFragmentManager().findFragmentByTag("TAG_FRAGMENT_CARD");
            if (fragment != null) {
                getChildFragmentManager().beginTransaction().remove(fragment).commit();
            }
        } catch (Exception e) {
            // Any exception from popping or committing is only logged under the class's simple
            // name, so clearContent never throws.
            Log.e(this.getClass().getSimpleName(), e.toString());
        }
    }

    @Override
    public void showDetailedForecast(Calendar calendar) {
        showFragment(DetailedForecastListFragment.newInstance(calendar));
    }

    @Override
    public void showHourForecast(Calendar calendar) {
        showFragment(HourListFragment.newInstance(calendar));
    }

    @Override
    public void onUpcomingCardClicked() {
        showFragment(DayListFragment.newInstance());
    }

    @Override
    public void onSunCardClicked() {
        showFragment(SunListFragment.newInstance());
    }

    private void showFragment(Fragment fragment) {
        // addToBackStack(null) records the replace, so a back press restores the fragment that was
        // in nested_container before, for example from the hour list back to the day list.
        getChildFragmentManager().beginTransaction()
                .addToBackStack(null)
                .replace(R.id.nested_container, fragment)
                .commit();
    }
}
