package com.ralnetix.weatherse.app.ui.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.b.m;
import android.support.v4.b.r;
import android.support.v4.b.w;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.ralnetix.weatherse.app.R;
import com.ralnetix.weatherse.app.WeatherSEApp;
import com.ralnetix.weatherse.app.ui.util.BottomSheets;
import com.ralnetix.weatherse.app.ui.util.NetworkUtils;
import com.ralnetix.weatherse.app.ui.forecast.NoForecastFragment;
import com.ralnetix.weatherse.app.ui.search.SearchListActivity;
import com.ralnetix.weatherse.app.ui.settings.AppPreferences;
import com.ralnetix.weatherse.presenter.ResultSubscriber;
import com.ralnetix.weatherse.forecast.ForecastItem;
import com.ralnetix.weatherse.forecast.ForecastRepository;
import com.ralnetix.weatherse.search.Location2;
import com.ralnetix.weatherse.search.LocationSearchPresenter;

/**
 * This class holds the general functionality shared by most of the base weather fragments.
 */
public abstract class WeatherBaseFragment extends m implements r.a_2, NoForecastFragment.NoForecastListener {

    /**
     * Set by WeatherBaseFragmentMembersInjector when a(Bundle) calls inject(this); these three
     * fields stay null until then.
     */
    LocationSearchPresenter locationService;
    ForecastRepository weatherRepository;
    AppPreferences settings;

    protected r fragmentManager;

    private ActivityCallbacks callbacks;
    private Context context;

    @Override
    public void a(Context context) {
        super.a(context);
        // The host context must implement ActivityCallbacks, otherwise this cast throws
        // ClassCastException.
        callbacks = (ActivityCallbacks) context;
        this.context = context;
    }

    @Override
    public void t() {
        super.t();
        // Re-reads the callbacks from k(), and shows the up arrow only while fragmentManager.d()
        // is above zero.
        callbacks = (ActivityCallbacks) k();
        callbacks.showHomeAsUp(fragmentManager.d() > 0);
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        d(true);
        // Injection must run before restoreLastLocation below, which reads settings and
        // locationService.
        WeatherSEApp.getComponent().inject(this);
        // fragmentManager has to be assigned before showContent or showFragment use it.
        fragmentManager = n();
        // Passes this fragment in; its a() override keeps the up arrow in step with
        // fragmentManager.d().
        fragmentManager.a(this);
        Location2 location2 = WeatherSEApp.getCurrentLocation();
        // Fallback order: the app's current location, then the saved startup location, then
        // NoForecastFragment.
        if (location2 != null) {
            callbacks.setToolbarTitle(location2.getName());
            showContent();
        } else if (!restoreLastLocation()) {
            showFragment(NoForecastFragment.newInstance(), false);
        }
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_weather, container, false);
    }

    @Override
    public void f() {
        super.f();
        // Clears the title that was set from the loaded location.
        callbacks.setToolbarTitle("");
    }

    @Override
    public void u() {
        super.u();
        // Ends the subscriptions held by both injected services.
        weatherRepository.unsubscribe();
        locationService.unsubscribe();
    }

    @Override
    public boolean a(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                callbacks.onBackPressed();
                break;
            case R.id.action_search:
                Intent intent = new Intent(context, SearchListActivity.class);
                // Request code 1 is matched in a(int, int, Intent) to read the chosen location.
                k().startActivityForResult(intent, 1);
                break;
            case R.id.action_location:
                onSunCardClicked();
                break;
            default:
                result = super.a(item);
        }
        return result;
    }

    @Override
    public void a(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_location, menu);
        super.a(menu, inflater);
    }

    @Override
    public void a(int requestCode, String[] permissions, int[] grantResults) {
        // Code 0 comes from onSunCardClicked. An empty grantResults, as when the request is
        // interrupted, counts as a denial.
        if (requestCode == 0 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            fetchCurrentLocation();
        } else {
            // Any denial shows the rationale snackbar, with a shortcut to the app settings.
            onUpcomingCardClicked();
            super.a(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void a(int requestCode, int resultCode, Intent data) {
        super.a(requestCode, resultCode, data);
        // Cancelled searches and other request codes are ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            loadWeather(SearchListActivity.readLocation(data));
        }
    }

    @Override
    public void a() {
        callbacks.showHomeAsUp(fragmentManager.d() > 0);
    }

    @Override
    public void openSearch() {
        Intent intent = new Intent(context, SearchListActivity.class);
        k().startActivityForResult(intent, 1);
    }

    @Override
    public void openGps() {
        onSunCardClicked();
    }

    /**
     * Returns true only when fragmentManager.d() is non-zero, after calling b(); false leaves the
     * press to the caller.
     */
    public boolean handleBackPress() {
        boolean result = false;
        if (fragmentManager.d() != 0) {
            fragmentManager.b();
            result = true;
        }
        return result;
    }

    private void fetchCurrentLocation() {
        // With GPS off, no location is requested and the sheet is shown instead.
        if (NetworkUtils.isGpsEnabled(context)) {
            requestDeviceLocation();
        } else {
            BottomSheets.showGpsSheet(context);
        }
    }

    private void onUpcomingCardClicked() {
        callbacks.showSnackbar(R.string.permission_location_rationale, 0, R.string.action_settings, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The "package:" scheme points the settings screen at this app, where location
                // permission can be granted by hand.
                Uri uri = Uri.parse("package:" + k().getApplication().getPackageName());
                intent.setData(uri);
                WeatherBaseFragment.this.a(intent);
            }
        });
    }

    private void onSunCardClicked() {
        // Skips the prompt when fine location is already granted; request code 0 is answered in
        // a(int, String[], int[]).
        if (android.support.v4.c.a_2.a(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            fetchCurrentLocation();
        } else {
            a(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 0);
        }
    }

    private void requestDeviceLocation() {
        locationService.subscribe(locationService.fetchDeviceLocation(),
                new ResultSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        onLocationLoaded((Location2) o);
                    }

                    @Override
                    public void onStart() {
                        callbacks.showProgress(true);
                    }

                    public void onLocationLoaded(Location2 location) {
                        loadWeather(location);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the progress indicator is hidden and a message sheet is
                        // shown.
                        com.b.a.a_2.a(e);
                        BottomSheets.showMessageSheet(context, R.string.dialog_no_location_message);
                        callbacks.showProgress(false);
                    }
                });
    }

    /**
     * Returns true whenever a startup location is stored, even for a type other than 0, 1 or 2,
     * which loads nothing.
     */
    private boolean restoreLastLocation() {
        boolean result = false;
        if (settings.hasStartupLocation()) {
            switch (settings.getStartupLocationType()) {
                case 0:
                    locationService.subscribe(locationService.searchLocations("").a(1),
                            new ResultSubscriber() {
                                @Override
                                public void onNext(Object o) {
                                    onLocationLoaded((Location2) o);
                                }

                                public void onLocationLoaded(Location2 location) {
                                    loadWeather(location);
                                }
                            });
                    break;
                case 1:
                    // This may prompt for the location permission before any weather loads.
                    onSunCardClicked();
                    break;
                case 2:
                    loadWeather(settings.getLastLocation());
                    break;
            }
            result = true;
        }
        return result;
    }

    private void loadWeather(Location2 location) {
        // When offline, the current location and the shown content stay as they were; only the
        // network sheet appears.
        if (NetworkUtils.isNetworkAvailable(context)) {
            clearContent();
            // Set before the fetch because onCompleted reads the toolbar title back from it.
            WeatherSEApp.setCurrentLocation(location);
            weatherRepository.subscribe(weatherRepository.fetchForecast(location),
                    new ResultSubscriber<ForecastItem>() {
                        @Override
                        public void onStart() {
                            callbacks.showProgress(true);
                        }

                        @Override
                        public void onCompleted() {
                            callbacks.showProgress(false);
                            callbacks.setToolbarTitle(WeatherSEApp.getCurrentLocation().getName());
                            showContent();
                        }

                        @Override
                        public void onError(Throwable e) {
                            com.b.a.a_2.a(e);
                            Log.e(getClass().getSimpleName(), e.toString());
                            BottomSheets.showMessageSheet(context, R.string.dialog_no_weather_message);
                            callbacks.showProgress(false);
                        }
                    });
        } else {
            BottomSheets.showNetworkSheet(context);
        }
    }

    private void showFragment(m fragment, boolean addToBackStack) {
        w transaction = fragmentManager.a();
        transaction.a(R.id.nested_container, fragment);
        if (addToBackStack) {
            transaction.a((String) null);
        }
        transaction.a();
    }

    /**
     * Called once a location is known and its forecast has loaded.
     */
    protected abstract void showContent();

    /**
     * Called before a new forecast fetch, so the previous content is removed first.
     */
    protected abstract void clearContent();

}
