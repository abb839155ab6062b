/*
 * Stand-in for Google Mobile Ads' ad request (the SDK is not rebuilt): it carries no targeting.
 */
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
