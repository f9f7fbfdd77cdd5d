/*
 * Drives the plug-in through a scripted session under Robolectric and prints the log instead of
 * asserting. The session is: launch, init, three interstitial shows, two shows that skip AdMob,
 * then a second banner. The stub ad networks post their loads to the paused main looper, so ads
 * only arrive at each idle call.
 */
package com.melnenor.simulator;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Starts the plug-in as the Unity engine and the game's scripts would, and prints what it logs. */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void run() {
        // Sends android.util.Log output, including the Heyzap and Flurry stubs' lines, to standard
        // output so the run is visible.
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(ad_banner.class).setup();
        // Reads whatever activity setup made current; the stub UnityPlayerActivity sets it in
        // onCreate.
        ad_016_sep.appActivity = UnityPlayer.currentActivity;
        ad_016_sep.Init_ADS(UnityPlayer.currentActivity);
        // Lets the loads that init requested arrive before the first show, so the loop below finds
        // ready ads.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 3; i++) {
            ad_016_sep.show_AdMob_Int(i);
        }
        // Runs the callbacks queued by the shows, such as closes and reloads, before the shows
        // that skip AdMob.
        shadowOf(Looper.getMainLooper()).idle();
        ad_016_sep.show_AdMob_Int_NoAdmob(0);
        ad_016_sep.show_AdMob_Int_NoAdmob(1);
        ad_banner.setupAds();
        System.out.println("Banners at the bottom: " + ad_banner.layout.getChildCount());
    }
}
