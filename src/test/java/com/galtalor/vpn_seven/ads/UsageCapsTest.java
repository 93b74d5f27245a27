/*
 * Drives the "detail" ad position through one day of use. Ads are loaded, shown and loaded again
 * so its UsageStats counters rise, and a ControlConfig sets the daily caps. A network whose show
 * cap is reached then drops out of what filterAvailable returns, and moving the stored day back
 * brings both positions back with the counters cleared. The ad classes keep this state in static
 * fields, so the steps must run in this order.
 */
package com.galtalor.vpn_seven.ads;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import ads.interstitial.AdLoader;
import ads.interstitial.AdManager;
import app.ads.base.AdShower;
import app.stats.CountLimits;
import app.stats.UsageStats;

import com.galtalor.admodule.bean.Control;
import com.galtalor.admodule.bean.ControlConfig;
import com.galtalor.admodule.bean.Position;
import com.galtalor.vpn_seven.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UsageCapsTest {

    @Test
    public void countersRiseWithinTheDayCapsDropTheNetworkAndANewDayStartsAgain() throws Exception {
        Host.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Position> detail = Ads.load("detail", Ads.pos("google", 1, "d_gg", 60), Ads.pos("FB", 1, "d_fb", 40));
        UsageStats stats = AdManager.adCache.get("detail");

        AdLoader.loadAds(activity, AdManager.detailPositions);
        Host.runUntil(() -> AdLoader.loadedAds.size() == 2, 5000);
        for (AdShower ad : AdLoader.loadedAds) ad.show(activity);
        AdLoader.loadAds(activity, AdManager.detailPositions);
        // The second load is not waited for; the expected string pairs each network's two requests
        // with one load and one show.
        int[] counts = {stats.googleRequestCount, stats.googleLoadCount, stats.googleShowCount,
                stats.fbRequestCount, stats.fbLoadCount, stats.fbShowCount};
        assertEquals("[2, 1, 1, 2, 1, 1]", Arrays.toString(counts));

        Control.INSTANCE.init(new ControlConfig(21, 22, 23, 24, 25, 1, 12));
        // An all-zero config after a real one leaves the caps as the first one set them, which the
        // next assert checks.
        Control.INSTANCE.init(new ControlConfig(0, 0, 0, 0, 0, 0, 0));
        int[] limits = {CountLimits.minTimeAlert, CountLimits.maxTimeAlert, CountLimits.maxFbShows,
                CountLimits.maxFbClicks, CountLimits.maxGoogleClicks, CountLimits.maxGoogleShows};
        assertEquals("[21, 22, 23, 24, 25, 1]", Arrays.toString(limits));
        // maxGoogleShows is 1 and google has shown once, so only the FB position, detail.get(1),
        // is still available.
        assertEquals(Arrays.asList(detail.get(1)), AdManager.filterAvailable(detail, "detail"));

        // Setting the recorded day one back makes the next filterAvailable see a new day: both
        // positions return, and the google show count and both request counters read 0.
        stats.day--;
        assertEquals(detail, AdManager.filterAvailable(detail, "detail"));
        assertEquals(0, stats.googleShowCount + stats.googleRequestCount + stats.fbRequestCount);
    }
}
