/*
 * Robolectric tests that start Baldis21 from the package's launch intent, then check that both
 * Google ads load, that Unity initialises, and that showAdPro fires on a timer only while the
 * activity is resumed; launch and logged are reused by the other test classes here.
 */
package com.norvetia.baldiscampingtrip.baldisbasicmod21;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** Jobs 1 and 2: the app starts from its launcher entry, and its ad timer runs while it is resumed. */
@RunWith(RobolectricTestRunner.class)
public class Baldis21Test {

    /** Starts the activity that the manifest's launcher intent names, as Android does. */
    static ActivityController<Baldis21> launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails early if the launcher entry names another activity; with no launcher entry,
        // getLaunchIntentForPackage returns null and this line throws instead.
        assertEquals(Baldis21.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(Baldis21.class, intent).setup();
    }

    static long logged(String tag, String message) {
        // Counts exact matches only, so one message logged twice gives 2.
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.equals(message)).count();
    }

    @Test
    public void launchBuildsControllerThatLoadsBothAdsAndInitialisesUnity() {
        Baldis21 activity = launch().get();
        // Ad loads and Unity's initialisation finish in callbacks posted to the main looper, so
        // they run only once it is idled.
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(activity.adController);
        assertEquals(1, logged("SDK_TEST", "InterstitialAd onAdLoaded"));
        assertEquals(1, logged("SDK_TEST", "RewardedAd onAdLoaded"));
        assertTrue(UnityAds.isReady("video"));
    }

    @Test
    public void timerCallsShowAdProOnceEvery90To120SecondsWhileResumed() {
        ActivityController<Baldis21> controller = launch();
        ControllerA ads = controller.get().adController;

        // The window is 90 to 120 seconds: 89 s must hold no call, and 89 + 31 = 120 s exactly
        // one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(89));
        assertEquals(0, ads.count);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(1, ads.count);

        controller.pause();
        // Ten paused minutes must add no call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertEquals(1, ads.count);

        controller.resume();
        // A full 120 s after resume must yield the second call, so the delay counts from resume.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
        assertEquals(2, ads.count);
    }
}
