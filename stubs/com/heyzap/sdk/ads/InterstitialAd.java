// Stand-in for the Heyzap SDK's interstitial, one for the whole app: every fetch arrives, and each display spends it.
package com.heyzap.sdk.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
    private static boolean available;

    public static boolean isAvailable() {
        return available;
    }

    public static void fetch() {
        new Handler(Looper.getMainLooper()).post(() -> available = true);
    }

    public static void display(Activity activity) {
        available = false;
        Log.i("Heyzap", "display");
    }
}
