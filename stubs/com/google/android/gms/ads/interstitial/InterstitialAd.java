/*
 * Stand-in for Google Mobile Ads' interstitial ad (the SDK is not rebuilt): a blank full-screen ad.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class InterstitialAd extends FullScreenAd {
    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            InterstitialAdLoadCallback loadCallback) {
        load(context, new InterstitialAd(), loadCallback);
    }

    public void show(Activity activity) {
        present(activity, new Runnable() {
            @Override
            public void run() {
            }
        });
    }
}
