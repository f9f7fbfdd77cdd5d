/*
 * Unity player activity that pins an AdMob smart banner to the bottom of the screen. onCreate
 * clears the shared layout and calls setupAds, which posts its work to the UI thread of
 * UnityPlayer.currentActivity; each further call adds another banner.
 */
package com.melnenor.simulator;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.unity3d.player.UnityPlayer;

public class ad_banner extends com.unity3d.player.UnityPlayerActivity {
    public static AdView mAdView;
    /**
     * Full-screen vertical container shared by setupAds calls; null means it must be created and
     * attached.
     */
    public static LinearLayout layout;
    @Override protected void onCreate (Bundle savedInstanceState) {
        Log.i("AdMobTest","onCreate");
        super.onCreate (savedInstanceState);
        layout = null; // a recreated activity, e.g. after rotation, needs a container of its own
        setupAds();
    }
    public static void setupAds(){
        // Posting to the UI thread lets setupAds be called from any thread, since views must be
        // created and changed there.
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The bottom-gravity container is added once per activity and reused, so repeated
                // setupAds calls stack new banners into the same layout rather than adding new containers.
                if (layout==null) {
                    layout = new LinearLayout(UnityPlayer.currentActivity.getApplicationContext());
                    layout.setOrientation(LinearLayout.VERTICAL);
                    layout.setGravity(Gravity.BOTTOM);
                    // Filling the screen in both directions with bottom gravity places the banners
                    // along the bottom edge.
                    UnityPlayer.currentActivity.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                mAdView = new AdView(UnityPlayer.currentActivity);
                mAdView.setAdUnitId(UnityPlayer.currentActivity.getApplicationContext().getResources().getString(R.string.IDBANNER));
                mAdView.setAdSize(AdSize.SMART_BANNER);


                mAdView.loadAd(new AdRequest.Builder().build());
                // The banner is as wide as the container and as tall as its own content. mAdView
                // is replaced on each call, so it refers only to the newest banner.
                layout.addView(mAdView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                mAdView.setBackgroundColor(Color.BLACK);
            }
        });
    }
}
