/*
 * Sets up interstitial ads from the AdMob, Facebook Audience Network and Heyzap SDKs, plus Flurry
 * analytics, and chooses which one to show when asked. Init_ADS must run first, because it fills
 * the static context and ad fields that the show methods and the read and write helpers use. The
 * show methods try ready ads in a fixed order and fall back to Heyzap, starting new loads along
 * the way. A small flag file, handled by write and read in app-private storage, makes the AdMob
 * interstitial show itself on load only the first time, across app runs.
 */
package com.melnenor.simulator;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.heyzap.sdk.ads.HeyzapAds;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ad_016_sep
{
    /**
     * Application context stored by Init_ADS and used to build ads and to open the flag file, so
     * read and write only work after Init_ADS has run.
     */
    public static Context appCon;
    public static com.google.android.gms.ads.InterstitialAd ad_int_START;
    public static InterstitialAd FB_interstitialAd;
    public static com.heyzap.sdk.ads.InterstitialAd HeyzInterstitialAd;
    /**
     * Not assigned in this class; Heyzap's start and display get whatever value it holds when they
     * run.
     */
    public static Activity appActivity;

    /**
     * AdMob comes first, then Facebook: the first one that is loaded is shown and the method
     * returns. If neither is ready, an AdMob load is started for next time and Heyzap shows its ad
     * if it has one, otherwise it fetches one. The loc argument is not read.
     */
    public static void show_AdMob_Int(int loc)
    {
        if (ad_int_START.isLoaded())
        {
            Log.e("admob", "ad_016_sep -> Show");
            ad_int_START.show();
            return;
        }
        if (FB_interstitialAd.isAdLoaded())
        {
            Log.e("FB", "ad_016_sep -> Show");
            FB_interstitialAd.show();
            return;
        }
        {
            Log.e("admob", "default -> Request");
            // A successful load runs the listener's onAdLoaded. Once the flag file holds 1, that
            // callback only logs, so this ad waits for a later show call.
            ad_int_START.loadAd(new AdRequest.Builder().build());
            if (HeyzInterstitialAd.isAvailable())
            {
                HeyzInterstitialAd.display(appActivity);
            }
            else
            {
                HeyzInterstitialAd.fetch();
            }
        }
    }

    /**
     * The same fallback as show_AdMob_Int with AdMob left out: Facebook first, then Heyzap display
     * or fetch. No AdMob load is started and loc is not read.
     */
    public static void show_AdMob_Int_NoAdmob(int loc)
    {
        if (FB_interstitialAd.isAdLoaded())
        {
            Log.e("FB", "ad_016_sep -> Show");
            FB_interstitialAd.show();
            return;
        }
        {
            if (HeyzInterstitialAd.isAvailable())
            {
                HeyzInterstitialAd.display(appActivity);
            }
            else
            {
                HeyzInterstitialAd.fetch();
            }
        }
    }

    public static void Init_ADS(Context context)
    {
        // Storing the application context keeps the static field from referring to a short-lived
        // activity.
        appCon = context.getApplicationContext();

        FlurryAgent.init(appCon, appCon.getResources().getString(R.string.Analytics));
        FB_interstitialAd = new InterstitialAd(appCon, appCon.getResources().getString(R.string.FB_IDINTERSTITIAL));
        FB_interstitialAd.setAdListener(new InterstitialAdListener()
        {
            @Override
            public void onInterstitialDisplayed(Ad arg0)
            {

            }

            @Override
            public void onInterstitialDismissed(Ad arg0)
            {

                // Reloading after each dismissal keeps a Facebook ad ready for the next show call;
                // load errors are only logged and are not retried.
                FB_interstitialAd.loadAd();

            }

            @Override
            public void onError(Ad arg0, AdError arg1)
            {
                Log.e("init", "fb_error");
            }

            @Override
            public void onAdLoaded(Ad arg0)
            {
                Log.e("init", "fb_loaded");
            }

            @Override
            public void onAdClicked(Ad arg0)
            {

            }

            @Override
            public void onLoggingImpression(Ad arg0)
            {

            }
        });
        //
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        FB_interstitialAd.loadAd();
        //
        HeyzapAds.start("YOUR_HEYZAP_PUBLISHER_ID", ad_016_sep.appActivity);

        //***************************************************************************************
        //  AdMob
        ad_int_START = new com.google.android.gms.ads.InterstitialAd(appCon);
        ad_int_START.setAdUnitId(appCon.getResources().getString(R.string.IDINTERSTITIAL_START));

        ad_int_START.setAdListener(new AdListener()
        {
            @Override
            public void onAdLoaded()
            {
                super.onAdLoaded();

                Log.e("admob", "AdMobInt_START -> Loaded");
                FlurryAgent.logEvent("AdMobInt_START -> Loaded");
                // Show the start interstitial only once, then mark it as shown
                if (!read("INT_ON_START").equals("1"))
                {
                    // read returns the empty string when the file is missing, so the first load
                    // ever passes the check. Writing 1 before show makes every later load, in this
                    // run or a later one, log Shown before instead.
                    write("1","INT_ON_START");
                    FlurryAgent.logEvent("AdMobInt_START -> Show");
                    Log.e("admob", "AdMobInt_START -> Show");
                    ad_int_START.show();
                }
                else
                {
                    Log.e("admob", "AdMobInt_START -> Shown before");
                }
            }

            @Override
            public void onAdFailedToLoad(int i)
            {
                super.onAdFailedToLoad(i);

                Log.e("admob", "AdMobInt_START -> FailedToLoad");
                FlurryAgent.logEvent("AdMobInt_START -> FailToLoad");
            }

            @Override
            public void onAdClosed()
            {
                Log.e("admob", "AdMobInt_START -> Closed");
                FlurryAgent.logEvent("AdMobInt_START -> Closed");

                // Loading again after close keeps an AdMob ad ready for show_AdMob_Int; with the
                // flag already set, this load does not show itself.
                ad_int_START.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdLeftApplication()
            {
                Log.e("admob", "AdMobInt_START -> Clicked");
                FlurryAgent.logEvent("AdMobInt_START -> Clicked");

            }
        });

        // The first load; on a fresh install its onAdLoaded shows the ad at once.
        ad_int_START.loadAd(new AdRequest.Builder().build());
    }

    //========================================================================================================================================

    public static void write(String content,String fileName) {
        // Replaces the file's contents with the string's bytes in the default charset. Exceptions
        // are printed and swallowed, so a failed write leaves the flag as it was.
        try {
            FileOutputStream fos = appCon.openFileOutput(fileName, Context.MODE_PRIVATE);
            fos.write(content.getBytes());

            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the file's text, or the empty string when the file does not exist; the start-ad
     * check compares this to 1.
     */
    public static String read(String fileName) {
        /* Uses the openFileInput()-method of the
         * application context to retrieve the
         * InputStream for the file.
         * */
        String content="";
        FileInputStream fis;
        try {
            fis = appCon.openFileInput(fileName);
            // The buffer is sized from available(), taken as the whole file size for these small
            // flag files. The loop reads until a read gives nothing: at end of stream, or at once
            // for an empty file.
            byte[] input = new byte[fis.available()];
            while (fis.read(input) > 0) {}
            // Bytes are decoded with the platform default charset, matching how write encoded
            // them.
            content+=new String(input);
            fis.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return content;
    }
}
