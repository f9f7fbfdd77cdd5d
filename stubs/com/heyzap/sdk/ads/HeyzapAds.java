// Stand-in for the Heyzap SDK's start: there is nothing to sign in to here.
package com.heyzap.sdk.ads;

import android.app.Activity;

public class HeyzapAds {
    public static void start(String publisherId, Activity activity) {
    }
}
