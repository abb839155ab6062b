/*
 * Stand-in for Google Mobile Ads' load error (the SDK is not rebuilt).
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
