/*
 * Runs native ad views through MainActivity, which counts against the video key with google, and
 * SuccessActivity, which counts against the reward key with FB. Requests are counted in each key's
 * UsageStats, and pausing then resuming an activity requests again. Every click is counted, and a
 * view goes GONE once its network's click cap is reached. A second NativeView on the same screen
 * loads its own ad.
 */
package com.galtalor.vpn_seven.ads;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import ads.interstitial.AdManager;
import app.stats.CountLimits;
import app.stats.UsageStats;

import com.galtalor.admodule.nativead.NativeView;
import com.galtalor.vpn_seven.Host;
import com.galtalor.vpn_seven.R;
import com.galtalor.vpn_seven.ui.MainActivity;
import com.galtalor.vpn_seven.ui.SuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NativeAdsTest {

    @Test
    public void nativeAdsShowCountClicksHideAtCapAndRetryOnResume() throws Exception {
        Host.start();
        // The FB cap is lowered to 2, below the google cap of 3 that Host.reset sets, so the FB
        // view hides after two clicks.
        CountLimits.maxFbClicks = 2;
        // With empty position ids, each screen requests once. Pause then resume requests again,
        // which brings each count to 2.
        Ads.load("video", Ads.pos("google", 3, "", 60));
        Ads.load("reward", Ads.pos("FB", 3, "", 40));
        UsageStats video = AdManager.adCache.get("video");
        UsageStats reward = AdManager.adCache.get("reward");
        ActivityController<MainActivity> failed = Robolectric.buildActivity(MainActivity.class).setup();
        ActivityController<SuccessActivity> fbFailed = Robolectric.buildActivity(SuccessActivity.class).setup();
        Host.run(300);
        assertEquals(1, video.googleRequestCount);
        assertEquals(1, reward.fbRequestCount);
        failed.pause().resume();
        fbFailed.pause().resume();
        assertEquals(2, video.googleRequestCount);
        assertEquals(2, reward.fbRequestCount);

        // Real ids replace the lists, and the ads served then show texts that name the unit or
        // placement id.
        Ads.load("video", Ads.pos("google", 3, "video_gg", 60));
        Ads.load("reward", Ads.pos("FB", 3, "reward_fb", 40));

        View google = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.native_ad);
        Host.run(300);
        assertEquals("Ad video_gg | Native ad of unit video_gg", Host.texts(google));
        // Each click on the small template adds one google click. The view is visible before every
        // click and goes GONE after the third, which is the cap.
        for (int click = 1; click <= CountLimits.maxGoogleClicks; click++) {
            assertEquals(View.VISIBLE, google.getVisibility());
            google.findViewById(R.id.templateSmall).performClick();
            assertEquals(click, video.googleClickCount);
        }
        assertEquals(View.GONE, google.getVisibility());

        View fb = Robolectric.buildActivity(SuccessActivity.class).setup().get().findViewById(R.id.native_ad);
        Host.run(300);
        assertEquals("Advertiser reward_fb | Native ad of placement reward_fb | Open reward_fb", Host.texts(fb));
        // The title tap and the call-to-action tap both count. The second one reaches the cap of
        // 2, and only then does the view hide.
        fb.findViewById(R.id.native_ad_title).performClick();
        assertEquals(View.VISIBLE, fb.getVisibility());
        fb.findViewById(R.id.native_ad_call_to_action).performClick();
        assertEquals(2, reward.fbClickCount);
        assertEquals(View.GONE, fb.getVisibility());

        // A second Facebook native view on the same screen shows its own ad.
        NativeView second = new NativeView(fb.getContext(), Robolectric.buildAttributeSet().build());
        ((ViewGroup) fb.getParent()).addView(second);
        // This runs for the reward key even though its FB click cap is already reached. Host.texts
        // reads only visible views, so matching texts show the second view is on screen.
        second.show("FB", "second_fb", "reward");
        Host.run(300);
        assertEquals("Advertiser second_fb | Native ad of placement second_fb | Open second_fb", Host.texts(second));
    }
}
