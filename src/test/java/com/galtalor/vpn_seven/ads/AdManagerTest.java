/*
 * Checks AdManager's ad-picking rules under Robolectric: weighted random choice, choosing an
 * available position per key, filling the lists for each key, and loading presenters. Positions
 * arrive through Ads.load, which fills AdManager's static lists and the per-key usage counters in
 * adCache. Tests make a position unavailable by raising those counters to the CountLimits caps.
 * Host.reset runs before each test because that state is static and survives from one test to the
 * next.
 */
package com.galtalor.vpn_seven.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import ads.interstitial.AdManager;
import app.ads.admob.AdMobAppOpenPresenter;
import app.ads.base.AdPresenter;
import app.ads.facebook.FacebookPresenter;
import app.stats.CountLimits;

import com.galtalor.admodule.bean.Position;
import com.galtalor.vpn_seven.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    @Before
    public void reset() {
        Host.reset();
    }

    private static int[] draws(Integer... weights) {
        int[] hits = new int[weights.length];
        // There are 4000 draws. With weights 1, 3, 0, index 1 should be hit about 3000 times
        // (0.75), within ±0.04, which means 2840 to 3160 hits.
        for (int i = 0; i < 4000; i++) hits[AdManager.pickWeightedIndex(Arrays.asList(weights))]++;
        return hits;
    }

    @Test
    public void pickWeightedIndexFollowsTheWeights() {
        int[] hits = draws(1, 3, 0);
        assertEquals(0, hits[2]);
        assertEquals(0.75, hits[1] / 4000.0, 0.04);
        // All-zero weights still produce draws, spread across both indices, with each getting more
        // than 1000 of the 4000.
        hits = draws(0, 0);
        assertTrue(hits[0] > 1000 && hits[1] > 1000);
    }

    @Test
    public void selectAdPicksAnAvailablePositionOfTheFirstKeyByRatio() {
        assertNull(AdManager.selectAd(null));
        assertNull(AdManager.selectAd(Collections.emptyList()));
        List<Position> video = Ads.load("video", Ads.pos("google", 3, "v_gg", 0), Ads.pos("FB", 3, "v_fb", 5));
        List<Position> mixed = new ArrayList<>(video);
        mixed.addAll(Ads.load("reward", Ads.pos("FB", 3, "r_fb", 50)));
        // Only the first key's list counts. With google at ratio 0 and FB at ratio 5, all 50 draws
        // return the FB video position and never the reward one.
        for (int i = 0; i < 50; i++) assertSame(video.get(1), AdManager.selectAd(mixed));
        // Once the video key's FB clicks reach their cap, the google position wins even though its
        // ratio is 0.
        AdManager.adCache.get("video").fbClickCount = CountLimits.maxFbClicks;
        assertSame(video.get(0), AdManager.selectAd(mixed));
        // With google shows also capped, the result is null even though the reward key still has
        // an FB position.
        AdManager.adCache.get("video").googleShowCount = CountLimits.maxGoogleShows;
        assertNull(AdManager.selectAd(mixed));
    }

    @Test
    public void loadPositionsFillsTheListOfEachKey() {
        List<Position> exit = Ads.load("exit", Ads.pos("FB", 1, "e_fb", 1));
        assertSame(exit, AdManager.exitPositions);
        assertEquals("exit", exit.get(0).getPositionId());
        assertEquals("exit", AdManager.adCache.get("exit").positionCode);
        assertNull(AdManager.homePositions);
    }

    @Test
    public void loadAdsReportsTheLoadedPresentersOnce() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Three positions go in, but only two presenters come back: an app-open one for the type-2
        // google id and a Facebook one. The google position with an empty id gives none.
        List<Position> home = Ads.load("home", Ads.pos("google", 2, "h_open", 1), Ads.pos("google", 1, "", 1),
                Ads.pos("FB", 1, "h_fb", 1));
        List<List<AdPresenter>> reports = new ArrayList<>();
        AdManager.loadAds(activity, home, reports::add);
        // The callback list is checked only after the main loop has been turned for 300 ms.
        Host.run(300);
        assertEquals(1, reports.size());
        List<AdPresenter> loaded = reports.get(0);
        assertEquals(2, loaded.size());
        assertTrue(loaded.stream().anyMatch(p -> p instanceof AdMobAppOpenPresenter));
        assertTrue(loaded.stream().anyMatch(p -> p instanceof FacebookPresenter));

        // When both networks have reached their click caps, a second load still reports once, with
        // an empty list.
        AdManager.adCache.get("home").fbClickCount = CountLimits.maxFbClicks;
        AdManager.adCache.get("home").googleClickCount = CountLimits.maxGoogleClicks;
        AdManager.loadAds(activity, home, reports::add);
        assertEquals(Collections.emptyList(), reports.get(1));
    }
}
