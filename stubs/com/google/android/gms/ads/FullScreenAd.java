/*
 * Stand-in helper, not a class of Google Mobile Ads (which is not rebuilt): what its interstitial and
 * rewarded ads share. A load delivers a blank ad on the main looper, or onAdFailedToLoad when the
 * device has no active network. An ad object shows once, as a blank full-screen dialog on the
 * activity; closing the dialog dismisses the ad, and a second show fails.
 */
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAd {
    private static final String DOMAIN = "com.google.android.gms.ads";
    private FullScreenContentCallback callback;
    private boolean shown;

    protected static <AdT> void load(Context context, final AdT ad, final AdLoadCallback<AdT> loadCallback) {
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        final boolean online = connectivity.getActiveNetworkInfo() != null;
        post(new Runnable() {
            @Override
            public void run() {
                if (online) {
                    loadCallback.onAdLoaded(ad);
                } else {
                    loadCallback.onAdFailedToLoad(new LoadAdError(2, "Network error.", DOMAIN));
                }
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Shows the ad once; onClose runs when the dialog closes, before the dismiss callback. */
    protected void present(Activity activity, final Runnable onClose) {
        final FullScreenContentCallback showCallback = callback;
        if (shown) {
            post(new Runnable() {
                @Override
                public void run() {
                    showCallback.onAdFailedToShowFullScreenContent(
                            new AdError(1, "The ad has already been shown.", DOMAIN));
                }
            });
            return;
        }
        shown = true;
        Dialog ad = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ad.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onClose.run();
                showCallback.onAdDismissedFullScreenContent();
            }
        });
        ad.show();
        post(new Runnable() {
            @Override
            public void run() {
                showCallback.onAdShowedFullScreenContent();
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
