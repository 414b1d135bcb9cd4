// Stand-in for the Google Play billing store (the Play Store app's in-app billing service, which
// cannot be had here). It answers unpaid: a purchase request ends with the store's purchase screen
// cancelled and nothing bought. It holds no purchases and is available unless a test says
// otherwise through recordPurchase / setAvailable.
package com.ralnetix.weatherse.app.ui.billing;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class PlayStore {
    private static final List<Purchase> purchases = new ArrayList<>();
    private static boolean available = true;
    private static Purchase lastRequest;

    private PlayStore() {
    }

    public static boolean isAvailable() {
        return available;
    }

    public static List<Purchase> getPurchases() {
        return new ArrayList<>(purchases);
    }

    /**
     * @return the activity result code the store's purchase screen ends with
     */
    public static int purchase(String sku, String developerPayload) {
        lastRequest = new Purchase(sku, developerPayload);
        return Activity.RESULT_CANCELED;
    }

    /** For tests: the store can or can't be reached. */
    public static void setAvailable(boolean available) {
        PlayStore.available = available;
    }

    /** For tests: records a purchase as if it had been paid. */
    public static void recordPurchase(String sku, String developerPayload) {
        purchases.add(new Purchase(sku, developerPayload));
    }

    /** For tests: the SKU and payload of the last purchase request, which was not paid. */
    public static Purchase getLastRequest() {
        return lastRequest;
    }

    /** For tests: back to no purchases or requests, available. */
    public static void reset() {
        purchases.clear();
        lastRequest = null;
        available = true;
    }
}
