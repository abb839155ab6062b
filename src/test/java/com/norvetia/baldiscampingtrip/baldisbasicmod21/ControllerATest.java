/*
 * Robolectric tests that call ControllerA.showAdPro by hand and read what each call put on screen
 * from Unity placement readiness, the newest dialog and log counts. Closing an ad means dismissing
 * the newest dialog, and each step idles the main looper because loads and show notices are posted
 * there. Loops of up to 60 calls wait for a random pick, and the network is switched through the
 * ConnectivityManager shadow.
 */
package com.norvetia.baldiscampingtrip.baldisbasicmod21;

import static com.norvetia.baldiscampingtrip.baldisbasicmod21.Baldis21Test.launch;
import static com.norvetia.baldiscampingtrip.baldisbasicmod21.Baldis21Test.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

/** Jobs 3 to 5: the ad rotation, the interstitial and the rewarded ad, with the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class ControllerATest {
    /**
     * The interstitial shown message is logged under "TAG", the other two under "SDK_TEST".
     */
    private static final String INTER_SHOWN = "InterstitialAd The ad was shown.";
    private static final String REWARDED_SHOWN = "RewardedAd onAdShowedFullScreenContent";
    private static final String REWARDED_FAILED = "RewardedAd onAdFailedToShowFullScreenContent";

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ControllerA launched() {
        ControllerA ads = launch().get().adController;
        idle();
        return ads;
    }

    private static void showNext(ControllerA ads) {
        ads.showAdPro();
        idle();
    }

    private static void closeAd() {
        // Dismissing fires the dialog's listener: Unity frees the placement, while a Google ad
        // runs its close action, such as paying the reward, before onAdDismissedFullScreenContent.
        ShadowDialog.getLatestDialog().dismiss();
        idle();
    }

    private static long adMobShows() {
        return logged("TAG", INTER_SHOWN) + logged("SDK_TEST", REWARDED_SHOWN);
    }

    /** Shows both Unity placements, so that neither is ready. */
    private static void occupyUnity(Activity activity) {
        // Each show marks its placement busy until its dialog is dismissed, and nothing in the
        // calling tests dismisses these.
        UnityAds.show(activity, "video");
        UnityAds.show(activity, "rewardedVideo");
        idle();
    }

    @Test
    public void cycleShowsUnityThenAdMobThenUnityVideoAndRestarts() {
        ControllerA ads = launched();
        for (int cycle = 1; cycle <= 2; cycle++) {
            showNext(ads);
            // The first call shows one Unity placement, so exactly one of the two is busy.
            assertNotEquals(UnityAds.isReady("video"), UnityAds.isReady("rewardedVideo"));
            // Cycle 1 expects 0 Google shows, cycle 2 the 1 left over from cycle 1.
            assertEquals(cycle - 1, adMobShows());
            closeAd();

            showNext(ads);
            assertEquals(cycle, adMobShows());
            closeAd();

            showNext(ads);
            // The third call is expected to show the "video" placement.
            assertFalse(UnityAds.isReady("video"));
            assertTrue(UnityAds.isReady("rewardedVideo"));
            assertEquals(cycle, adMobShows());
            closeAd();
        }
    }

    @Test
    public void interstitialStandsInForUnityAndClosingItLoadsTheNext() {
        Baldis21 activity = launch().get();
        idle();
        occupyUnity(activity);
        showNext(activity.adController);
        assertEquals(1, logged("TAG", INTER_SHOWN));

        closeAd();
        assertEquals(1, logged("TAG", "InterstitialAd onAdDismissedFullScreenContent."));
        // One load at launch plus the reload after the dismiss.
        assertEquals(2, logged("SDK_TEST", "InterstitialAd onAdLoaded"));
    }

    @Test
    public void rewardedAdPaysItsRewardAndClosingItLoadsTheNext() {
        ControllerA ads = launched();
        // The second call of each cycle picks the rewarded ad by a coin flip.
        for (int call = 0; call < 60 && logged("SDK_TEST", REWARDED_SHOWN) == 0; call++) {
            // The 60-call bound keeps the test finite; at one pick per three-call cycle it allows
            // 20 picks.
            showNext(ads);
            closeAd();
        }
        assertEquals(1, logged("SDK_TEST", REWARDED_SHOWN));
        // The reward is paid from the dialog's close action, so the closeAd inside the loop is
        // what earns it.
        assertEquals(1, logged("TAG", "The user earned the reward."));
        assertEquals(2, logged("SDK_TEST", "RewardedAd onAdLoaded"));
    }

    @Test
    public void failedShowDropsTheAdAndLoadsTheNext() {
        Baldis21 activity = launch().get();
        idle();
        occupyUnity(activity);
        // No ad is closed, so a later call that shows the same ad again fails.
        for (int call = 0; call < 60 && logged("SDK_TEST", REWARDED_FAILED) == 0; call++) {
            // Showing an ad object a second time posts onAdFailedToShowFullScreenContent instead
            // of putting up a dialog.
            showNext(activity.adController);
        }
        assertEquals(1, logged("SDK_TEST", REWARDED_FAILED));
        assertEquals(2, logged("SDK_TEST", "RewardedAd onAdLoaded"));
        // Each failed interstitial show must trigger one reload on top of the launch load.
        assertEquals(1 + logged("TAG", "InterstitialAd The ad failed to show."),
                logged("SDK_TEST", "InterstitialAd onAdLoaded"));
    }

    @Test
    public void offlineStartHoldsNoAdUntilTheNetworkReturns() {
        ConnectivityManager connectivity =
                RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network each load reports onAdFailedToLoad; the saved NetworkInfo is
        // restored below.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Baldis21 activity = launch().get();
        idle();
        occupyUnity(activity);
        Dialog unityAd = ShadowDialog.getLatestDialog();
        for (int call = 0; call < 3; call++) {
            showNext(activity.adController);
        }
        // The same dialog means no call put up a new ad while offline and with Unity busy.
        assertSame(unityAd, ShadowDialog.getLatestDialog());
        assertEquals(0, logged("SDK_TEST", "InterstitialAd onAdLoaded") + logged("SDK_TEST", "RewardedAd onAdLoaded"));

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Later calls must retry loading once the network is back; the loop ends when both Google
        // ads have shown.
        for (int call = 0; call < 60 && (logged("TAG", INTER_SHOWN) == 0 || logged("SDK_TEST", REWARDED_SHOWN) == 0); call++) {
            showNext(activity.adController);
        }
        assertNotEquals(0, logged("TAG", INTER_SHOWN));
        assertEquals(1, logged("SDK_TEST", REWARDED_SHOWN));
    }

    @Test
    public void heldRewardedAdIsNotReloaded() throws Exception {
        ControllerA ads = launched();
        // loadRewardedAd is private, so reflection calls it while the ad loaded at launch is still
        // held.
        Method loadRewardedAd = ControllerA.class.getDeclaredMethod("loadRewardedAd");
        loadRewardedAd.setAccessible(true);
        loadRewardedAd.invoke(ads);
        idle();
        // A held ad must leave isLoading false and cause no second load.
        assertFalse(ads.isLoading);
        assertEquals(1, logged("SDK_TEST", "RewardedAd onAdLoaded"));
    }
}
