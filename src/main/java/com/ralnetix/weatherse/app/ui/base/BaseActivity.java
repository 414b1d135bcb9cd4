/*
 * Hosts every main screen under one toolbar and navigation drawer, and swaps screens in and out of
 * a single container as drawer items are picked. Back presses and activity results go to the
 * current fragment first, then to the fragment back stack, and only then to the default behaviour.
 * The toolbar icon turns into an arrow while the back stack is not empty. At startup it stores any
 * location passed in the launch intent, loads a banner ad, and starts in-app billing. The ad and
 * the purchase item are removed once a remove-ads purchase is found by the inventory query or a
 * finished purchase.
 */
package com.ralnetix.weatherse.app.ui.base;

import android.app.ActivityManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.ralnetix.weatherse.app.R;
import com.ralnetix.weatherse.app.WeatherSEApp;
import com.ralnetix.weatherse.app.ui.billing.BillingHelper;
import com.ralnetix.weatherse.app.ui.billing.BillingResult;
import com.ralnetix.weatherse.app.ui.billing.Inventory;
import com.ralnetix.weatherse.app.ui.billing.Purchase;
import com.ralnetix.weatherse.app.ui.charts.ChartsHostFragment;
import com.ralnetix.weatherse.app.ui.drawables.DrawerArrowDrawable;
import com.ralnetix.weatherse.app.ui.forecast.ForecastContainerFragment;
import com.ralnetix.weatherse.app.ui.radar.RadarFragment;
import com.ralnetix.weatherse.app.ui.settings.AboutFragment;
import com.ralnetix.weatherse.app.ui.settings.SettingsFragment;
import com.ralnetix.weatherse.app.ui.util.BottomSheets;
import com.ralnetix.weatherse.app.ui.util.NetworkUtils;
import com.ralnetix.weatherse.app.ui.warnings.WarningFragment;
import com.ralnetix.weatherse.search.Location;

public class BaseActivity extends AppCompatActivity implements
        NavigationView.OnNavigationItemSelectedListener,
        FragmentManager.OnBackStackChangedListener,
        ActivityCallbacks,
        SettingsFragment.AboutListener {

    @BindView(R.id.container)
    FrameLayout mFragmentContainer;
    @BindView(R.id.toolbar)
    protected Toolbar mToolbar;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.navigation_view)
    NavigationView mNavigationView;
    @BindView(R.id.progressBar)
    View mProgressBar;
    @BindView(R.id.container_all_views)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.adView)
    AdView mAdView;

    private BillingHelper billingProcessor;

    /**
     * Screen that gets back presses and activity results first. Only showFragment sets it, so a
     * fragment pushed by openAbout does not change it. It is null when the shown fragment is not a
     * WeatherBaseFragment.
     */
    private WeatherBaseFragment currentFragmentCallback;
    private DrawerArrowDrawable drawerArrow;
    /**
     * Id of the drawer item last shown, so selectMenuItem ignores a second tap on it. It starts at
     * 0 so the first selection always goes through.
     */
    private int currentMenuId = 0;

    /**
     * On success the ad is removed only when the SKU matches and the returned payload equals this
     * device's ANDROID_ID, which is the same value startPurchaseFlow sends as payload. Any failed
     * result shows an error sheet instead.
     */
    private final BillingHelper.OnPurchaseFinishedListener purchaseListener = new BillingHelper.OnPurchaseFinishedListener() {
        @Override
        public void onPurchaseFinished(BillingResult result, Purchase purchase) {
            if (result.isFailure()) {
                BottomSheets.showMessageSheet(BaseActivity.this, R.string.text_error_finish_purchase);
            } else if (purchase.getSku().equals("com.ralnetix.weatherse.app.purchase.removeads")
                    && purchase.getDeveloperPayload().equals(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID))) {
                removeAdsPurchased();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer);
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        // Clears the activity title, so the toolbar stays blank until a fragment sets its own.
        setTitle("");

        drawerArrow = new DrawerArrowDrawable(getResources());
        mToolbar.setNavigationIcon(drawerArrow);
        setupTaskDescription();

        // The drawer layout is bound as optional, so without it no navigation click handler or
        // item listener is installed. The icon starts as the menu (hamburger) shape.
        if (mDrawerLayout != null) {
            setDrawerIndicatorEnabled(false);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The icon acts as "back" whenever there is something to pop or the fragment
                    // handles it; otherwise it opens the drawer.
                    if (!popBackStackIfNeeded()) {
                        mDrawerLayout.openDrawer(Gravity.START);
                    }
                }
            });

            mNavigationView.setNavigationItemSelectedListener(this);
        }

        getSupportFragmentManager().addOnBackStackChangedListener(this);

        // With no extras, getExtras() returns null and getLocationFromIntent throws, so a plain
        // launch leaves the current app location as it was.
        try {
            Location loc = getLocationFromIntent(getIntent());
            WeatherSEApp.setCurrentLocation(loc);
        } catch (NullPointerException npe) {
            // Nothing to do...fine if we don't have location arg
        }
        // Only on a fresh start; after recreation the fragment manager restores the shown
        // fragment. The action goes through the navigation listener, and so through
        // selectMenuItem, as a drawer tap would.
        if (savedInstanceState == null) {
            mNavigationView.getMenu().performIdentifierAction(R.id.drawer_forecast, 0);
        }

        MobileAds.initialize(getApplicationContext(), getString(R.string.app_id_ads));

        AdRequest request = new AdRequest.Builder()
                .build();
        mAdView.loadAd(request);

        // Setup runs asynchronously, and the purchase query is made only from its success
        // callback, because the helper must finish setup before it can be queried.
        billingProcessor = new BillingHelper(this, NetworkUtils.getBillingKey());
        billingProcessor.startSetup(new BillingHelper.OnSetupFinishedListener() {
            @Override
            public void onSetupFinished(BillingResult result) {
                if (result.isSuccess()) {
                    queryPurchases();
                } else {
                    Log.d(getClass().getSimpleName(), "Problem In-app billing: " + result);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The billing helper gets the first chance at the result. If it does not consume it, the
        // result goes to the current screen, or to the default handling when there is none.
        if (!billingProcessor.handleActivityResult(requestCode, resultCode, data)) {
            if (currentFragmentCallback != null) {
                currentFragmentCallback.onActivityResult(requestCode, resultCode, data);
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The ad view is destroyed and billing is disposed here. Clearing the field afterwards
        // makes startPurchaseFlow do nothing from then on.
        mAdView.destroy();
        if (billingProcessor != null) {
            try {
                billingProcessor.dispose();
            } catch (BillingHelper.BillingException ex) {
                Log.e(getClass().getSimpleName(), ex.getMessage());
            }
        }
        billingProcessor = null;
    }

    @Override
    public boolean onNavigationItemSelected(final MenuItem menuItem) {
        mDrawerLayout.closeDrawers();
        selectMenuItem(menuItem.getItemId(), menuItem.getGroupId());
        // Returning true lets the navigation view show the tapped item as selected.
        return true;
    }

    @Override
    public void showProgress(boolean progress) {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(progress ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setToolbarTitle(String title) {
        setTitle(title);
    }

    @Override
    public void setDrawerIndicatorEnabled(boolean enabled) {
        // true shows the back arrow, false the menu icon; the drawable animates between the two
        // shapes.
        if (enabled) {
            drawerArrow.animateToArrow();
        } else {
            drawerArrow.animateToMenu();
        }
    }

    @Override
    public void showSnackbar(int text, int length, int actionText, View.OnClickListener listener) {
        // Anchored to the fragment container so the snackbar appears over the current screen.
        Snackbar.make(mFragmentContainer, text, length)
                .setAction(actionText, listener)
                .show();
    }

    @Override
    public void onBackPressed() {
        // Falls back to the default behaviour, which finishes the activity, only when neither the
        // fragment nor the back stack consumed the press.
        if (!popBackStackIfNeeded()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onBackStackChanged() {
        // Runs after every push or pop. For example, opening About from settings gives a count of
        // 1 and shows the arrow; backing out gives 0 and brings back the menu icon.
        mToolbar.setTitle(null);
        setDrawerIndicatorEnabled(getSupportFragmentManager().getBackStackEntryCount() > 0);
    }

    @Override
    public void openAbout() {
        // Pushed onto the back stack so that back returns to the settings screen.
        replaceFragment(AboutFragment.newInstance(), true);
    }

    private void selectMenuItem(int menuId, int groupId) {
        // Unknown ids fall back to the forecast. The buy item only starts the purchase flow and
        // leaves currentMenuId and the shown screen unchanged, so it can be tapped again.
        if (menuId != currentMenuId) {
            switch (menuId) {
                case R.id.drawer_forecast:
                    showFragment(ForecastContainerFragment.newInstance(), menuId, groupId);
                    break;
                case R.id.drawer_warnings:
                    showFragment(WarningFragment.newInstance(), menuId, groupId);
                    break;
                case R.id.drawer_charts:
                    showFragment(ChartsHostFragment.newInstance(), menuId, groupId);
                    break;
                case R.id.drawer_radar:
                    showFragment(RadarFragment.newInstance(), menuId, groupId);
                    break;
                case R.id.drawer_settings:
                    showFragment(SettingsFragment.newInstance(), menuId, groupId);
                    break;
                case R.id.drawer_buy_pro:
                    startPurchaseFlow();
                    break;
                default:
                    showFragment(ForecastContainerFragment.newInstance(), menuId, groupId);
                    break;
            }
        }
    }

    /**
     * Records the selection, then pops at most one back stack entry before replacing. For example,
     * settings with About pushed (count 1), then picking radar, pops About and shows radar. Only
     * items in group_not_checkable are added to the back stack.
     */
    private void showFragment(Fragment fragment, int menuId, int groupId) {
        currentMenuId = menuId;
        if (fragment instanceof WeatherBaseFragment) {
            currentFragmentCallback = (WeatherBaseFragment) fragment;
        } else {
            currentFragmentCallback = null;
        }
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        }
        replaceFragment(fragment, groupId == R.id.group_not_checkable);
    }

    /**
     * Returns true when the press was used, either by the fragment's handleBackPress or by popping
     * an entry. It returns false only when the fragment did not handle it and the back stack is
     * empty.
     */
    private boolean popBackStackIfNeeded() {
        if (currentFragmentCallback == null || !currentFragmentCallback.handleBackPress()) {
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getSupportFragmentManager().popBackStack();
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Sets the recent-apps entry's icon and the theme's colorPrimary on Lollipop and later. The
     * bitmap is recycled once the description has been built from it.
     */
    private void setupTaskDescription() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Bitmap icon = BitmapFactory.decodeResource(getResources(),
                    R.mipmap.ic_recentapps);

            TypedValue colorPrimary = new TypedValue();
            getTheme().resolveAttribute(R.attr.colorPrimary, colorPrimary, true);

            setTaskDescription(new ActivityManager.TaskDescription(null, icon, colorPrimary.data));
            icon.recycle();
        }
    }

    /**
     * Every switch replaces the container content and clears the toolbar title. Home-as-up stays
     * off because the navigation icon is the drawer arrow set in onCreate; setSupportActionBar
     * there makes getSupportActionBar non-null.
     */
    private void replaceFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction f = getSupportFragmentManager().beginTransaction();
        f.replace(R.id.container, fragment);
        if (addToBackStack) {
            f.addToBackStack(null);
        }
        f.commit();
        mToolbar.setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    /**
     * Reads the keys that createLocationBundle writes. A missing key yields the Bundle default (0
     * or null). Missing extras throw the NullPointerException that onCreate catches.
     */
    private static Location getLocationFromIntent(Intent intent) throws NullPointerException {
        Bundle bundle = intent.getExtras();
        return new Location(
                bundle.getDouble("ARG_LOC_LAT"),
                bundle.getDouble("ARG_LOC_LON"),
                bundle.getString("ARG_LOC_NAME"),
                bundle.getString("ARG_LOC_DOMAIN"),
                bundle.getString("ARG_LOC_COUNTRY"),
                bundle.getLong("ARG_LOC_PLACE_ID"));
    }

    /**
     * Writes the launch extras that getLocationFromIntent reads back; the key names must stay the
     * same in both methods.
     */
    public static Bundle createLocationBundle(Location location) {
        Bundle bundle = new Bundle();
        bundle.putString("ARG_LOC_NAME", location.getName());
        bundle.putString("ARG_LOC_DOMAIN", location.getDomain());
        bundle.putString("ARG_LOC_COUNTRY", location.getCountry());
        bundle.putLong("ARG_LOC_PLACE_ID", location.getPlaceId());
        bundle.putDouble("ARG_LOC_LAT", location.getLatitude());
        bundle.putDouble("ARG_LOC_LON", location.getLongitude());
        return bundle;
    }

    /**
     * The device's ANDROID_ID is sent as developer payload and checked again in purchaseListener.
     * If the flow cannot start, an error sheet is shown.
     */
    private void startPurchaseFlow() {
        if (billingProcessor != null) {
            try {
                billingProcessor.launchPurchaseFlow(
                        this,
                        "com.ralnetix.weatherse.app.purchase.removeads",
                        15473,
                        purchaseListener,
                        Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
            } catch (BillingHelper.BillingException ex) {
                BottomSheets.showMessageSheet(this, R.string.text_error_start_purchase);
            }
        }
    }

    /**
     * Called only after billing setup succeeds. A failed query is reported as an Answers custom
     * event carrying the result message; an owned remove-ads SKU removes the ads.
     */
    private void queryPurchases() {
        try {
            billingProcessor.queryInventoryAsync(new BillingHelper.OnQueryInventoryFinishedListener() {
                @Override
                public void onQueryInventoryFinished(BillingResult result, Inventory inventory) {
                    if (result.isFailure()) {
                        Answers.getInstance().logCustom(new CustomEvent("Query purchases").putCustomAttribute("Fail", result.getMessage()));
                    } else if (inventory.hasPurchase("com.ralnetix.weatherse.app.purchase.removeads")) {
                        removeAdsPurchased();
                    }
                }
            });
        } catch (BillingHelper.BillingException ex) {
            Log.d(getClass().getSimpleName(), "Couldn't query purchases");
        }
    }

    /**
     * Drops the purchase item from the drawer, stops the ad and takes its view out of the layout,
     * so the remaining views can use its space.
     */
    private void removeAdsPurchased() {
        mNavigationView.getMenu().removeItem(R.id.drawer_buy_pro);
        mAdView.destroy();
        mAdView.setVisibility(View.GONE);
        mRelativeLayout.removeView(mAdView);
    }
}
