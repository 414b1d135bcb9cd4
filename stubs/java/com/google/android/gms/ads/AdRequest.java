// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdRequest (no registry here serves
// play-services-ads): an empty request made by its Builder.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
