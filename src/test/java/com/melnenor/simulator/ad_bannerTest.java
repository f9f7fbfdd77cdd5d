/*
 * Checks the views ad_banner builds. A launch should give the content view one vertical,
 * bottom-gravity LinearLayout holding one black-backed AdView, and setupAds should add a second
 * banner to that same container. After recreation, the static layout field should refer to the new
 * activity's container.
 */
package com.melnenor.simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ad_bannerTest {
    @Test
    public void launchPutsOneBannerAtTheBottomAndSetupAdsStacksAnotherInTheSameContainer() {
        ad_banner activity = Robolectric.buildActivity(ad_banner.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        LinearLayout layout = (LinearLayout) content.getChildAt(0);
        assertEquals(LinearLayout.VERTICAL, layout.getOrientation());
        // The mask drops any horizontal gravity bits, so only the bottom placement is compared.
        assertEquals(Gravity.BOTTOM, layout.getGravity() & Gravity.VERTICAL_GRAVITY_MASK);
        assertEquals(1, layout.getChildCount());
        AdView banner = (AdView) layout.getChildAt(0);
        // The cast fails with ClassCastException if the background is not a plain color.
        assertEquals(Color.BLACK, ((ColorDrawable) banner.getBackground()).getColor());

        ad_banner.setupAds();
        assertEquals(1, content.getChildCount());
        assertEquals(2, layout.getChildCount());
        // The static mAdView refers to the most recently added banner.
        assertSame(ad_banner.mAdView, layout.getChildAt(1));
    }

    @Test
    public void aRecreatedActivityGetsItsOwnBannerContainer() {
        // recreate destroys the activity and builds a new one, which runs the banner setup again.
        ad_banner activity = Robolectric.buildActivity(ad_banner.class).setup().recreate().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        assertSame(ad_banner.layout, content.getChildAt(0));
        // Holding one banner shows the old container's banner did not carry over.
        assertEquals(1, ad_banner.layout.getChildCount());
    }
}
