/*
 * Checks ad_016_sep's interstitial fallback order and its flag-file helpers, using the stub
 * networks, whose loads always succeed but arrive only when the main looper is idled. Each test
 * starts from a fresh init and counts exact "admob"-tagged log lines to see which requests and
 * callbacks happened. Between shows the looper is not idled, so an ad spent by one call has not
 * reloaded before the next.
 */
package com.melnenor.simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.heyzap.sdk.ads.InterstitialAd;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ad_016_sepTest {
    /** The state of a fresh install right after the game's Init_ADS call: no flag file, no ad arrived yet. */
    @Before
    public void initOnFreshInstall() {
        Activity activity = Robolectric.buildActivity(ad_banner.class).setup().get();
        // Without the flag file the start ad counts as never shown, so the first test can expect
        // it to be shown once.
        activity.deleteFile("INT_ON_START");
        // The Heyzap stub keeps availability in a static field, which can survive from an earlier
        // test; spending it makes each test start with no Heyzap ad.
        if (InterstitialAd.isAvailable()) {
            InterstitialAd.display(activity);
        }
        ad_016_sep.appActivity = activity;
        ad_016_sep.Init_ADS(activity);
    }

    private static void adsArrive() {
        // Idling also runs tasks posted by the tasks it runs, so a load, the show it triggers, the
        // close and the reload can all complete in one call.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static long adMobLogs(String message) {
        // Only messages equal to the whole text count, so a log with extra words is not matched.
        return ShadowLog.getLogsForTag("admob").stream().filter(log -> log.msg.equals(message)).count();
    }

    @Test
    public void startAdIsShownOnceAndStaysLoadedAfterItsReload() {
        // Expects one chain: the start ad loads and is shown, the flag file becomes "1", and the
        // close triggers a second load. That second load logs "Shown before" and leaves the ad
        // loaded rather than showing it again.
        adsArrive();
        assertEquals(1, adMobLogs("AdMobInt_START -> Show"));
        assertEquals("1", ad_016_sep.read("INT_ON_START"));
        assertEquals(2, adMobLogs("AdMobInt_START -> Loaded"));
        assertEquals(1, adMobLogs("AdMobInt_START -> Shown before"));
        assertTrue(ad_016_sep.ad_int_START.isLoaded());
    }

    @Test
    public void showFallsBackFromAdMobToFacebookToHeyzap() {
        ad_016_sep.show_AdMob_Int(0); // nothing arrived yet: AdMob is requested and Heyzap fetches
        assertFalse(InterstitialAd.isAvailable());
        adsArrive();
        assertEquals(3, adMobLogs("AdMobInt_START -> Loaded"));
        assertTrue(InterstitialAd.isAvailable());

        // AdMob is ready, so it is spent first and Facebook stays loaded; no idle follows, so
        // AdMob does not reload.
        ad_016_sep.show_AdMob_Int(0);
        assertFalse(ad_016_sep.ad_int_START.isLoaded());
        assertTrue(ad_016_sep.FB_interstitialAd.isAdLoaded());

        // With AdMob spent, Facebook is used next, leaving Heyzap.
        ad_016_sep.show_AdMob_Int(0);
        assertFalse(ad_016_sep.FB_interstitialAd.isAdLoaded());
        assertTrue(InterstitialAd.isAvailable());

        // Only Heyzap is left, so it is displayed.
        ad_016_sep.show_AdMob_Int(0);
        assertFalse(InterstitialAd.isAvailable());
        assertEquals(2, adMobLogs("default -> Request"));
    }

    @Test
    public void showWithoutAdMobTriesFacebookThenHeyzapAndRequestsNoAdMob() {
        ad_016_sep.show_AdMob_Int_NoAdmob(0); // nothing arrived yet: Heyzap fetches
        adsArrive();
        assertEquals(2, adMobLogs("AdMobInt_START -> Loaded"));
        assertTrue(InterstitialAd.isAvailable());

        ad_016_sep.show_AdMob_Int_NoAdmob(0);
        assertFalse(ad_016_sep.FB_interstitialAd.isAdLoaded());
        assertTrue(InterstitialAd.isAvailable());

        // After Facebook is spent, this call falls to Heyzap, and the AdMob start ad stays loaded,
        // unused.
        ad_016_sep.show_AdMob_Int_NoAdmob(0);
        assertFalse(InterstitialAd.isAvailable());
        assertTrue(ad_016_sep.ad_int_START.isLoaded());
        assertEquals(0, adMobLogs("default -> Request"));
    }

    @Test
    public void readGivesTheLastValueWrittenOrEmptyForANameNeverWrittenOrAnEmptyFile() throws Exception {
        ad_016_sep.write("0", "flag");
        ad_016_sep.write("1", "flag");
        assertEquals("1", ad_016_sep.read("flag"));
        assertEquals("", ad_016_sep.read("never_written"));
        ad_016_sep.write("", "flag"); // read on its own thread, so that a hang fails the test
        FutureTask<String> reading = new FutureTask<>(() -> ad_016_sep.read("flag"));
        Thread reader = new Thread(reading);
        // A daemon thread that hangs cannot keep the JVM alive after the test ends.
        reader.setDaemon(true);
        reader.start();
        // If read does not return within ten seconds, get throws TimeoutException and the test
        // fails.
        assertEquals("", reading.get(10, TimeUnit.SECONDS));
    }
}
