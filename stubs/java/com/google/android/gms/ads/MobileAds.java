// Stand-in for Google Mobile Ads' com.google.android.gms.ads.MobileAds (no registry here serves
// play-services-ads): remembers the application id it was initialised with; no network.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private static String applicationId;

    public static void initialize(Context context, String applicationId) {
        MobileAds.applicationId = applicationId;
    }

    public static String getApplicationId() {
        return applicationId;
    }
}
