/*
 * Checks the ad banner and the remove-ads purchase against PlayStore, whose purchases,
 * availability and last request are reset before each test. Each start builds a new BaseActivity
 * and runs its queued main-thread work, so whatever the store reported at startup has been applied
 * before the checks. A purchase of SKU held at start removes both the banner and the drawer's buy
 * item. The other cases tested keep both, and the buy item then shows a finish sheet or a start
 * sheet depending on whether billing is available.
 */
package com.ralnetix.weatherse.app.ui.billing;

import android.app.Dialog;
import android.provider.Settings;
import android.support.design.widget.NavigationView;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.ralnetix.weatherse.TestHost;
import com.ralnetix.weatherse.app.R;
import com.ralnetix.weatherse.app.ui.base.BaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RemoveAdsTest {

    /**
     * The product id the buy item asks for; as the ".other" case shows, a purchase under a longer
     * id does not remove the ads.
     */
    private static final String SKU = "com.ralnetix.weatherse.app.purchase.removeads";

    @Before
    public void setUp() throws Exception {
        TestHost.start();
        PlayStore.reset();
    }

    @Test
    public void bannerShowsUnderTheContent() {
        BaseActivity activity = start();
        View ad = activity.findViewById(R.id.adView);
        assertTrue(ad.isShown());
        assertTrue(ad.getHeight() > 0);
        // The banner's top equals the content container's bottom, so it sits directly below the
        // content, with no gap or overlap.
        assertEquals(activity.findViewById(R.id.container).getBottom(), ad.getTop());
    }

    @Test
    public void unpaidPurchaseShowsFinishSheetAndKeepsBanner() {
        BaseActivity activity = start();
        // The device id set here is expected back as the request's developer payload.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        // Runs the drawer item's action as a tap on it would.
        menu(activity).performIdentifierAction(R.id.drawer_buy_pro, 0);
        assertEquals(SKU, PlayStore.getLastRequest().getSku());
        assertEquals("device-1", PlayStore.getLastRequest().getDeveloperPayload());
        assertSheet(R.string.text_error_finish_purchase);
        assertAdsShown(activity);
    }

    @Test
    public void heldPurchaseRemovesBannerAndBuyItem() {
        // Recorded before the activity starts, so the purchase is already there when the app
        // checks the store at startup.
        PlayStore.recordPurchase(SKU, "");
        BaseActivity activity = start();
        assertNull(activity.findViewById(R.id.adView));
        assertNull(menu(activity).findItem(R.id.drawer_buy_pro));
    }

    @Test
    public void adsStayUnlessTheStoreReportsRemoveAds() {
        PlayStore.recordPurchase(SKU + ".other", "");
        assertAdsShown(start());
        PlayStore.recordPurchase(SKU, "");
        // Even with the right purchase held, an unavailable store leaves the ads in place.
        PlayStore.setAvailable(false);
        assertAdsShown(start());
    }

    @Test
    public void billingUnavailableIsLoggedAndBuyShowsStartSheet() {
        PlayStore.setAvailable(false);
        BaseActivity activity = start();
        boolean logged = false;
        // Searches every captured log entry for the billing setup failure message.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            logged |= item.msg.startsWith("Problem In-app billing");
        }
        assertTrue(logged);
        assertAdsShown(activity);
        menu(activity).performIdentifierAction(R.id.drawer_buy_pro, 0);
        assertSheet(R.string.text_error_start_purchase);
        // With billing unavailable, the tap makes no purchase request at all.
        assertNull(PlayStore.getLastRequest());
    }

    private static BaseActivity start() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static Menu menu(BaseActivity activity) {
        return ((NavigationView) activity.findViewById(R.id.navigation_view)).getMenu();
    }

    private static void assertAdsShown(BaseActivity activity) {
        assertTrue(activity.findViewById(R.id.adView).isShown());
        assertNotNull(menu(activity).findItem(R.id.drawer_buy_pro));
    }

    /**
     * The latest dialog must be showing, and its message view must hold the given string.
     */
    private static void assertSheet(int message) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals(sheet.getContext().getString(message), ((TextView) sheet.findViewById(R.id.message)).getText().toString());
    }
}
