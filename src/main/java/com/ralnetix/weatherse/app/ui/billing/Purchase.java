package com.ralnetix.weatherse.app.ui.billing;

/**
 * An item the store reports as bought, with the payload the buyer attached to it.
 */
public class Purchase {
    private final String sku;
    private final String developerPayload;

    public Purchase(String sku, String developerPayload) {
        this.sku = sku;
        this.developerPayload = developerPayload;
    }

    public String getSku() {
        return sku;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }
}
