package com.ralnetix.weatherse.app.ui.billing;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The purchases the store holds for this user, by SKU.
 */
public class Inventory {
    private final Map<String, Purchase> purchases = new HashMap<>();

    public Inventory(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            this.purchases.put(purchase.getSku(), purchase);
        }
    }

    public boolean hasPurchase(String sku) {
        return purchases.containsKey(sku);
    }
}
