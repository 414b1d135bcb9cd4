package com.ralnetix.weatherse.app.ui.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * In-app billing against the store (PlayStore). Setup must succeed before the inventory can be
 * queried or a purchase launched, and nothing works after dispose.
 */
public class BillingHelper {

    public interface OnSetupFinishedListener {
        void onSetupFinished(BillingResult result);
    }

    public interface OnPurchaseFinishedListener {
        void onPurchaseFinished(BillingResult result, Purchase purchase);
    }

    public interface OnQueryInventoryFinishedListener {
        void onQueryInventoryFinished(BillingResult result, Inventory inventory);
    }

    public static class BillingException extends Exception {
        public BillingException(String message) {
            super(message);
        }
    }

    private boolean setupDone;
    private boolean disposed;
    private int purchaseRequestCode;
    private OnPurchaseFinishedListener purchaseListener;

    /**
     * The public key would verify purchases signed by the store; the store used here signs
     * nothing, so it may be null.
     */
    public BillingHelper(Context context, String base64PublicKey) {
    }

    public void startSetup(OnSetupFinishedListener listener) {
        setupDone = !disposed && PlayStore.isAvailable();
        listener.onSetupFinished(setupDone
                ? new BillingResult(BillingResult.OK, "Setup successful.")
                : new BillingResult(BillingResult.BILLING_UNAVAILABLE, "Billing service unavailable."));
    }

    public void queryInventoryAsync(OnQueryInventoryFinishedListener listener) throws BillingException {
        checkReady("query inventory");
        listener.onQueryInventoryFinished(new BillingResult(BillingResult.OK, "Inventory refresh successful."),
                new Inventory(PlayStore.getPurchases()));
    }

    /**
     * The store answers the purchase the way its purchase screen would report back to the activity,
     * through handleActivityResult with the given request code.
     */
    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
                                   OnPurchaseFinishedListener listener, String payload) throws BillingException {
        checkReady("launch purchase flow");
        purchaseRequestCode = requestCode;
        purchaseListener = listener;
        handleActivityResult(requestCode, PlayStore.purchase(sku, payload), null);
    }

    /**
     * @return true if the result belonged to the ongoing purchase and was handled
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (purchaseListener == null || requestCode != purchaseRequestCode) {
            return false;
        }
        OnPurchaseFinishedListener listener = purchaseListener;
        purchaseListener = null;
        listener.onPurchaseFinished(new BillingResult(BillingResult.USER_CANCELED,
                "Purchase not completed (result code " + resultCode + ")."), null);
        return true;
    }

    public void dispose() throws BillingException {
        if (disposed) {
            throw new BillingException("Billing helper already disposed.");
        }
        disposed = true;
        setupDone = false;
        purchaseListener = null;
    }

    private void checkReady(String operation) throws BillingException {
        if (disposed) {
            throw new BillingException("Can't " + operation + ": billing helper disposed.");
        }
        if (!setupDone) {
            throw new BillingException("Can't " + operation + ": billing setup not done.");
        }
    }
}
