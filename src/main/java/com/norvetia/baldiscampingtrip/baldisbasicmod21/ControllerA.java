/*
 * Loads Google Mobile Ads interstitial and rewarded ads and starts Unity Ads, then on each
 * showAdPro call picks an ad according to a three-step counter. The constructor runs initAd, which
 * asks for the first interstitial and rewarded ad and registers this object as the Unity Ads
 * listener. showInter and showVideo show an ad if one is held, or else only request one. Their
 * full-screen callbacks clear the held ad after it closes or fails and request the next, so the
 * interstitialAd and rewardedAd fields are shared between the load callbacks and the show
 * callbacks.
 */
package com.norvetia.baldiscampingtrip.baldisbasicmod21;

import android.app.Activity;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.Random;

public class ControllerA implements IUnityAdsListener {
    private static final String AD_UNIT_VIDEO_ID = "YOUR_ADMOB_REWARDED_AD_UNIT_ID";
    private static final String AD_UNIT_INTER_ID = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
    private static final String TAG = "SDK_TEST";
    /**
     * Set by showDia and dismissed by hideDia; hideDia dereferences it, so it depends on showDia
     * having run first.
     */
    DialogLoading diLoading;
    /**
     * True from the start of a rewarded-ad request until either load callback runs.
     */
    boolean isLoading ;
    /**
     * Null whenever no interstitial is loaded; showInter reads it to decide between showing an ad
     * and requesting one.
     */
    private InterstitialAd interstitialAd ;
    private RewardedAd rewardedAd ;
    private Activity mAct;
    /**
     * Step of the show cycle: each showAdPro call raises it to 1, 2 or 3, and step 3 resets it to
     * 0, so the pattern repeats every three calls.
     */
    int count = 0;
    public ControllerA(Activity act){
        try {
            mAct = act;
            initAd();
        }catch (Exception e){

        }
    }

    /**
     * All the work is posted to the UI thread, so the counter advances in the order the posted
     * tasks run and not in the order of the calls.
     */
    public void showAdPro() {
        mAct.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    count++;
                    // Step 1: a coin flip picks the Unity placement "rewardedVideo" or "video".
                    // When that placement is not ready, showInter is used instead, and it shows an
                    // interstitial only if one is already loaded.
                    if (count == 1) {
                        boolean isRandom = new Random().nextBoolean();
                        if (isRandom) {
                            if (UnityAds.isReady("rewardedVideo")) {
                                UnityAds.show(mAct, "rewardedVideo");
                                return;
                            } else {
                                showInter();
                            }
                        } else {
                            if (UnityAds.isReady("video")) {
                                UnityAds.show(mAct, "video");
                                return;
                            } else {
                                showInter();
                            }
                        }
                    }
                    // Step 2 gives equal odds to the interstitial and the rewarded ad. If the
                    // chosen ad is not loaded, this call only starts a request and shows nothing.
                    if (count == 2) {//cho xúc sắc ra CG hoặc VD reward
                        int randomint = new Random().nextBoolean() ? 1 : 2;
                        if (randomint == 1) { //CG Full
                            showInter();
                        } else {  //Video Rw
                            showVideo();
                        }
                    }
                    // Step 3 sets count back to 0 before any show call, so the next call is step 1
                    // again even if a show below throws.
                    if (count == 3) {//inter + kết thúc
                        count = 0;
                        if (UnityAds.isReady("video")) {
                            UnityAds.show(mAct, "video");
                            return;
                        } else {
                            showInter();
                        }
                    }
                }catch (Exception e){

                }

            }
        });
    }

    /**
     * Runs once, from the constructor. Both load requests go out without waiting for MobileAds
     * initialization, and the completion callbacks do nothing.
     */
    private void initAd() {
        MobileAds.initialize(mAct, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        loadInter();
        loadRewardedAd();
        UnityAds.addListener(this);
        // The third argument, false, is the Unity Ads test-mode flag, so live ads are requested.
        UnityAds.initialize(mAct, "YOUR_UNITY_GAME_ID", false, new IUnityAdsInitializationListener() {
            @Override
            public void onInitializationComplete() {

            }

            @Override
            public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {

            }
        });
    }

    /**
     * A successful load stores the interstitial and a failed one leaves it null. showInter then
     * starts the next load.
     */
    private void loadInter(){
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(mAct,AD_UNIT_INTER_ID , adRequest,

                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd interAdLoaded) {
                                // Storing the loaded ad is what lets the next showInter show it
                                // instead of requesting another.
                                interstitialAd = interAdLoaded;

                                Log.i(TAG, "InterstitialAd onAdLoaded");
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                Log.i(TAG, loadAdError.getMessage());
                                interstitialAd = null;
                                String.format("domain: %s, code: %d, message: %s", loadAdError.getDomain(),
                                        loadAdError.getCode(), loadAdError.getMessage());
                            }
                        });

    }

    private void loadRewardedAd(){
        // No request is made while an ad is held, so a loaded rewarded ad is kept until a show
        // callback clears it.
        if (rewardedAd == null) {
            isLoading = true;
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(mAct, AD_UNIT_VIDEO_ID,
                    adRequest, new RewardedAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            Log.d(TAG, loadAdError.getMessage());
                            // Clearing the field on failure sends the next showVideo call down its
                            // load path, which retries the request.
                            rewardedAd = null;
                            isLoading = false;
                        }

                        @Override
                        public void onAdLoaded(@NonNull RewardedAd rewardedAdz) {
                            rewardedAd = rewardedAdz;
                            Log.d(TAG, "RewardedAd onAdLoaded");
                            isLoading = false;
                        }
                    });
        }
    }


    /**
     * Only loads one when no interstitial is held. Each ad object shows once. The callback clears
     * it on dismiss or show failure and loads the next one.
     */
    private void showInter() {
        if (interstitialAd != null) {
            // The callback is attached before show so that a dismiss or a failure of this ad
            // object clears the field and starts the next load.
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    // Make sure to set your reference to null so you don't
                    // show it a second time.
                    interstitialAd = null;
                    Log.d("TAG", "InterstitialAd onAdDismissedFullScreenContent.");
                    loadInter();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when fullscreen content failed to show.
                    // Make sure to set your reference to null so you don't
                    // show it a second time.
                    interstitialAd = null;
                    Log.d("TAG", "InterstitialAd The ad failed to show.");
                    loadInter();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    Log.d("TAG", "InterstitialAd The ad was shown.");
                }
            });
            interstitialAd.show(mAct);
        } else {
            // When nothing is held, this call shows nothing; only a later showInter call can show
            // the ad that this request loads.
            loadInter();
        }
    }

    /**
     * Only loads one when no rewarded ad is held. A dismiss or a show failure clears it and
     * reloads.
     */
    private void showVideo() {
        if (rewardedAd != null) {
            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when ad is shown.
                    Log.d(TAG, "RewardedAd onAdShowedFullScreenContent");
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when ad fails to show.
                    Log.d(TAG, "RewardedAd onAdFailedToShowFullScreenContent");
                    // Don't forget to set the ad reference to null so you
                    // don't show the ad a second time.
                    rewardedAd = null;
                    // Reloading right after clearing works because loadRewardedAd sends a request
                    // only when rewardedAd is null.
                    loadRewardedAd();
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when ad is dismissed.
                    // Don't forget to set the ad reference to null so you
                    // don't show the ad a second time.
                    rewardedAd = null;
                    Log.d(TAG, "RewardedAd onAdDismissedFullScreenContent");
                    loadRewardedAd();
                }
            });

            rewardedAd.show(mAct, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    Log.d("TAG", "The user earned the reward.");
                    int rewardAmount = rewardItem.getAmount();
                    String rewardType = rewardItem.getType();
                }
            });
        } else {
            // As with interstitials, a missing rewarded ad means this call shows nothing and only
            // starts a request for a later call.
            loadRewardedAd();
        }
    }


    /**
     * Each call builds a new non-cancelable DialogLoading on the UI thread and overwrites
     * diLoading, so hideDia dismisses only the most recent one.
     */
    private void showDia(){
        try {
            mAct.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    diLoading = new DialogLoading(mAct);
                    // A transparent window background leaves only the spinner and the label
                    // visible over the game.
                    diLoading.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    diLoading.setCancelable(false);
                    diLoading.show();
                }
            });
        }catch (Exception e){

        }
    }


    /**
     * A Handler on the UI thread waits 400 ms before dismissing, so the dialog stays up at least
     * that long after this call.
     */
    private void hideDia(){
        try {
            mAct.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            diLoading.dismiss();
                        }
                    },400);

                }
            });
        }catch (Exception e){

        }
    }
    /**
     * The Unity Ads listener callbacks are empty; showAdPro checks whether a placement is ready
     * with UnityAds.isReady instead of tracking these events.
     */
    @Override
    public void onUnityAdsReady(String s) {

    }

    @Override
    public void onUnityAdsStart(String s) {

    }

    @Override
    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {

    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

    }
}
