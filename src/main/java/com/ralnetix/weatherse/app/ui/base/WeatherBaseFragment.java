/*
 * Base for screens that show a forecast for one current location inside a nested child container.
 * On creation it picks a starting point. That is the location already set in WeatherSEApp, or one
 * restored from preferences, or otherwise a NoForecastFragment placeholder whose listener calls
 * openSearch and openGps. Later a location can come from the search activity, or from the device
 * after a permission check and a GPS check. Each successful route ends in loadWeather, which
 * clears the subclass content, makes the location current app-wide and fetches the forecast.
 * Subclasses supply showContent and clearContent, and the host activity must implement
 * ActivityCallbacks for progress, titles, snackbars and the drawer indicator.
 */
package com.ralnetix.weatherse.app.ui.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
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
import com.ralnetix.weatherse.search.Location;
import com.ralnetix.weatherse.search.LocationSearchPresenter;

/**
 * This class holds the general functionality shared by most of the base weather fragments.
 */
public abstract class WeatherBaseFragment extends Fragment implements FragmentManager.OnBackStackChangedListener, NoForecastFragment.NoForecastListener {

    /**
     * Set by WeatherBaseFragmentMembersInjector when onCreate(Bundle) calls inject(this); these three
     * fields stay null until then.
     */
    LocationSearchPresenter locationService;
    /**
     * Fetches the forecast in loadWeather and is unsubscribed in onPause.
     */
    ForecastRepository weatherRepository;
    /**
     * Read only in restoreLastLocation, to decide whether and how to load a location at startup.
     */
    AppPreferences settings;

    /**
     * The child fragment manager, set in onCreate. Subclasses put their content into
     * R.id.nested_container through it, and its back stack count drives both the drawer indicator
     * and handleBackPress.
     */
    protected FragmentManager fragmentManager;

    private ActivityCallbacks callbacks;
    private Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host does not implement ActivityCallbacks.
        // callbacks and context are used by nearly every later method, and onAttach runs before
        // onCreate, so both are set by then.
        callbacks = (ActivityCallbacks) context;
        this.context = context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the callbacks from getActivity(), and shows the up arrow only while the back stack
        // is above zero.
        callbacks = (ActivityCallbacks) getActivity();
        // fragmentManager is already set here because onCreate runs before onResume.
        callbacks.setDrawerIndicatorEnabled(fragmentManager.getBackStackEntryCount() > 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the search and location actions
        // never appear.
        setHasOptionsMenu(true);
        // Fills locationService, weatherRepository and settings. It must come before
        // restoreLastLocation below, which reads settings and may subscribe through
        // locationService.
        WeatherSEApp.getComponent().inject(this);
        fragmentManager = getChildFragmentManager();
        // Passes this fragment in; its onBackStackChanged() keeps the up arrow in step with
        // the back stack count.
        fragmentManager.addOnBackStackChangedListener(this);
        Location location = WeatherSEApp.getCurrentLocation();
        // A location already set in WeatherSEApp shows content at once. Otherwise
        // restoreLastLocation tries preferences, and only when it returns false is the placeholder
        // shown. The placeholder is added without a back stack entry, so the drawer indicator
        // stays off.
        if (location != null) {
            showContent();
        } else if (!restoreLastLocation()) {
            showFragment(NoForecastFragment.newInstance(), false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set here, after the outgoing screen's onDestroyView has cleared the title.
        Location location = WeatherSEApp.getCurrentLocation();
        if (location != null) {
            callbacks.setToolbarTitle(location.getName());
        }
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_weather, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        callbacks.setToolbarTitle("");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the subscriptions made through both sources, so a pending location lookup or
        // forecast fetch is dropped. onResume does not start them again.
        weatherRepository.unsubscribe();
        locationService.unsubscribe();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow is only shown while the child back stack is non-empty (see
                // onBackStackChanged), and pressing it hands over to the activity's back handling.
                callbacks.onBackPressed();
                break;
            case R.id.action_search:
                // Because the activity, not this fragment, starts SearchListActivity, the result
                // is delivered to the activity's onActivityResult first.
                Intent intent = new Intent(context, SearchListActivity.class);
                // Request code 1 is matched in onActivityResult to read the chosen location.
                getActivity().startActivityForResult(intent, 1);
                break;
            case R.id.action_location:
                // Same path as openGps: permission check, then GPS check, then device location.
                requestLocationPermission();
                break;
            default:
                // Items not handled here go to the default Fragment handling.
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_location, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 0 comes from requestLocationPermission. An empty grantResults, as when the request
        // is interrupted, counts as a denial.
        if (requestCode == 0 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            fetchCurrentLocation();
        } else {
            showPermissionRationale();
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a search that finished with RESULT_OK loads weather. A cancelled search leaves the
        // current content as it is.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            loadWeather(SearchListActivity.readLocation(data));
        }
    }

    @Override
    public void onBackStackChanged() {
        // Runs on every push or pop in the child manager. For example, showFragment(..., true)
        // takes the count from 0 to 1 and turns the indicator on, and popping back to 0 turns it
        // off.
        callbacks.setDrawerIndicatorEnabled(fragmentManager.getBackStackEntryCount() > 0);
    }

    @Override
    public void openSearch() {
        // Called by the placeholder's listener. It starts the same search as the menu action, with
        // the same request code 1.
        Intent intent = new Intent(context, SearchListActivity.class);
        getActivity().startActivityForResult(intent, 1);
    }

    @Override
    public void openGps() {
        requestLocationPermission();
    }

    /**
     * Returns true only when the back stack is non-empty, after calling popBackStack(); false leaves the
     * press to the caller.
     */
    public boolean handleBackPress() {
        boolean result = false;
        if (fragmentManager.getBackStackEntryCount() != 0) {
            fragmentManager.popBackStack();
            result = true;
        }
        return result;
    }

    private void fetchCurrentLocation() {
        // With permission granted, a disabled GPS shows a sheet instead of starting the lookup.
        // Nothing here retries the lookup after the sheet.
        if (NetworkUtils.isGpsEnabled(context)) {
            requestDeviceLocation();
        } else {
            BottomSheets.showGpsSheet(context);
        }
    }

    private void showPermissionRationale() {
        // Shown on every denial, including an empty grantResults. Its action opens this app's
        // system details screen, where the permission can be granted by hand.
        callbacks.showSnackbar(R.string.permission_location_rationale, Snackbar.LENGTH_LONG, R.string.action_settings, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package: scheme with the app's own package name selects which app's details
                // screen opens.
                Uri uri = Uri.parse("package:" + getActivity().getApplication().getPackageName());
                intent.setData(uri);
                WeatherBaseFragment.this.startActivity(intent);
            }
        });
    }

    private void requestLocationPermission() {
        // Skips the prompt when fine location is already granted; request code 0 is answered in
        // onRequestPermissionsResult.
        if (android.support.v4.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            fetchCurrentLocation();
        } else {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 0);
        }
    }

    private void requestDeviceLocation() {
        // Progress turns on when the subscription starts, and off on error or when a location
        // arrives. Each emitted location triggers a full loadWeather.
        locationService.subscribe(locationService.loadCurrentLocation(),
                new ResultSubscriber<Location>() {
                    @Override
                    public void onNext(Location location) {
                        onLocationLoaded(location);
                    }

                    @Override
                    public void onStart() {
                        callbacks.showProgress(true);
                    }

                    public void onLocationLoaded(Location location) {
                        // loadWeather shows progress again only while it fetches a forecast.
                        callbacks.showProgress(false);
                        loadWeather(location);
                    }

                    @Override
                    public void onError(Throwable e) {
                        com.crashlytics.android.Crashlytics.logException(e);
                        // On failure the error is logged and a message sheet shown, and no
                        // forecast load is attempted.
                        BottomSheets.showMessageSheet(context, R.string.dialog_no_location_message);
                        callbacks.showProgress(false);
                    }
                });
    }

    private boolean restoreLastLocation() {
        boolean result = false;
        // When loading at startup is disabled, the method returns false so onCreate shows the
        // placeholder. Otherwise it returns true for every stored position, including values other
        // than 0, 1 and 2, which start no load at all.
        if (settings.isWeatherLoadEnabled()) {
            switch (settings.getWeatherPosition()) {
                case 0:
                    // Position 0: keeps only the first location the search emits, via take(1),
                    // then loads its forecast.
                    locationService.subscribe(locationService.searchLocations("").take(1),
                            new ResultSubscriber<Location>() {
                                @Override
                                public void onNext(Location location) {
                                    onLocationLoaded(location);
                                }

                                public void onLocationLoaded(Location location) {
                                    loadWeather(location);
                                }
                            });
                    break;
                case 1:
                    // Position 1: follows the same permission and GPS path as the location action.
                    requestLocationPermission();
                    break;
                case 2:
                    // Position 2: loads the location saved in preferences directly.
                    loadWeather(settings.getLocation());
                    break;
            }
            result = true;
        }
        return result;
    }

    private void loadWeather(Location location) {
        // Without a network only the network sheet is shown, and the current location and content
        // are left unchanged.
        if (NetworkUtils.isNetworkAvailable(context)) {
            clearContent();
            // The location becomes current before the fetch finishes, which is why onCompleted
            // reads the name back from WeatherSEApp. After a failed fetch it stays current, with
            // the content already cleared.
            WeatherSEApp.setCurrentLocation(location);
            // Only onStart, onCompleted and onError are overridden, so the individual forecast
            // items are not handled here. The subclass's showContent runs once the fetch
            // completes.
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
                            com.crashlytics.android.Crashlytics.logException(e);
                            Log.e(getClass().getSimpleName(), e.toString());
                            BottomSheets.showMessageSheet(context, R.string.dialog_no_weather_message);
                            callbacks.showProgress(false);
                        }
                    });
        } else {
            BottomSheets.showNetworkSheet(context);
        }
    }

    /**
     * Replaces whatever the nested container holds. With addToBackStack true the entry is unnamed,
     * and handleBackPress pops back to the previous child.
     */
    private void showFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.nested_container, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    /**
     * Called from onCreate when a location is already known, and after each completed forecast
     * fetch, to put the subclass's content into the nested container.
     */
    protected abstract void showContent();

    /**
     * Called at the start of every networked loadWeather, before the fetch, to remove the previous
     * content.
     */
    protected abstract void clearContent();

}
