/*
 * Checks SuccessActivity for a connected server set up in AdConfig. It shows the server name, a
 * ticking duration, a positive ping and a native ad from the reward positions. Its rating bar
 * opens the store for a high rating or thanks with a toast for a low one, and afterwards the
 * prompt stays hidden, also on a screen opened later.
 */
package com.galtalor.vpn_seven.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import ads.interstitial.AdManager;
import app.ads.AdConfig;
import app.tunnel.core.data.ServerInfo;

import com.aldevel.cleaner.base.view.HrRatingBar;
import com.galtalor.admodule.bean.Position;
import com.galtalor.vpn_seven.Host;
import com.galtalor.vpn_seven.R;
import com.galtalor.vpn_seven.ui.SuccessActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The success screen of a connection to a stub server. */
@RunWith(RobolectricTestRunner.class)
public class SuccessTest {

    /**
     * Every opened screen is kept so stopTimers can destroy each one after the test, including the
     * second screen the first test opens.
     */
    private final List<ActivityController<SuccessActivity>> screens = new ArrayList<>();

    private SuccessActivity open() {
        screens.add(Robolectric.buildActivity(SuccessActivity.class).setup());
        return screens.get(screens.size() - 1).get();
    }

    private static String text(SuccessActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Before
    public void connected() {
        Host.reset();
        ServerInfo server = new ServerInfo();
        server.name = "US New York";
        server.ip = "127.0.0.2";
        AdConfig.connectedServer = server;
        // 3725000 ms before now is 1 h 2 min 5 s, so the duration starts at 01h 02m 05s; the check
        // matches only the prefix 01h 02m 0 because the timer keeps ticking.
        AdConfig.connectedSince = System.currentTimeMillis() - 3725000;
    }

    @After
    public void stopTimers() {
        for (ActivityController<SuccessActivity> screen : screens) screen.destroy();
    }

    @Test
    public void showsTimerPingAndNativeAdAndAHighRatingOpensTheStoreOnce() throws Exception {
        // A single google reward position; the native ad text checked below carries its unit name.
        AdManager.rewardPositions = Collections.singletonList(
                new Position(3, "google", "reward_gg_native_01", "1010", 60, 3, "reward"));
        SuccessActivity success = open();
        assertEquals("US New York", text(success, R.id.server));
        // The ping must be a positive whole number of ms, so a 0 or an error text does not match.
        assertTrue(Host.runUntil(() -> text(success, R.id.ping).matches("[1-9][0-9]*ms")
                && text(success, R.id.during).startsWith("01h 02m 0"), 10000));
        View nativeAd = success.findViewById(R.id.native_ad);
        assertEquals(View.VISIBLE, nativeAd.getVisibility());
        assertTrue(Host.texts(nativeAd).contains("Ad reward_gg_native_01"));
        assertEquals(View.VISIBLE, success.findViewById(R.id.layout).getVisibility());

        ((HrRatingBar) success.findViewById(R.id.my_bar)).getChildAt(4).performClick();
        // The tap above was on the fifth star, child 4, which sends a view intent for the app's
        // store page.
        Intent store = shadowOf(success).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.galtalor.vpn_seven", store.getDataString());
        assertEquals("com.android.vending", store.getPackage());
        assertEquals(View.INVISIBLE, success.findViewById(R.id.layout).getVisibility());
        // A second screen also starts with the prompt hidden, so the rating is remembered beyond
        // the first screen.
        assertEquals(View.INVISIBLE, open().findViewById(R.id.layout).getVisibility());
    }

    @Test
    public void aLowRatingThanksAndHidesThePrompt() {
        SuccessActivity success = open();
        ((HrRatingBar) success.findViewById(R.id.my_bar)).getChildAt(2).performClick();
        // The tap above was on the third star, child 2, which counts as low: it gives only a
        // thank-you toast and starts no activity.
        assertEquals("Thank you for your rating, we will do better", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(success).getNextStartedActivity());
        assertEquals(View.INVISIBLE, success.findViewById(R.id.layout).getVisibility());
    }
}
