/*
 * Exercises LaunchActivity2 with Choreographer frames tied to the clock, so the cover animation
 * advances with time. The first test holds every HTTP request until a latch opens and checks that
 * the cover keeps sliding while the splash stays open for six seconds. It then releases the config
 * and expects the home positions, caps and user timeout it carries, plus three home ads loaded and
 * one shown. The other two tests fail every lookup, or serve positions without a home entry, and
 * expect the splash still to finish after its animation.
 */
package com.galtalor.vpn_seven.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.View;

import ads.interstitial.AdManager;
import app.ads.AdConfig;
import app.stats.CountLimits;
import app.stats.UsageStats;

import com.example.vpn.app.net.HttpClient;
import com.galtalor.vpn_seven.Host;
import com.galtalor.vpn_seven.ui.LaunchActivity2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.concurrent.CountDownLatch;

import okhttp3.OkHttpClient;

/** The splash, with its config held back until the animation has ended, or unreachable. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * The shared client, kept so restoreClient can put it back after a test swaps in a blocking or
     * failing copy.
     */
    private final OkHttpClient client = HttpClient.getInstance().client;
    /**
     * Opened by the first test to release held requests, and again in restoreClient so no
     * interceptor is left waiting.
     */
    private final CountDownLatch config = new CountDownLatch(1);
    private ActivityController<LaunchActivity2> controller;

    private LaunchActivity2 open() {
        controller = Robolectric.buildActivity(LaunchActivity2.class).setup();
        return controller.get();
    }

    @Before
    public void framesFollowTheClock() {
        // Robolectric otherwise runs a whole animation inside one turn of the main loop.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void restoreClient() {
        controller.destroy();
        config.countDown();
        HttpClient.getInstance().client = client;
    }

    @Test
    public void coverSlidesThenConfigAndHomeAdLoadAndFinishAwaitsTheAdClosing() throws Exception {
        Host.start();
        // Every request, config and ad alike, waits in this interceptor until the latch opens,
        // which lets the test watch the animation with no config.
        HttpClient.getInstance().client = client.newBuilder().addInterceptor(chain -> {
            try {
                config.await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            return chain.proceed(chain.request());
        }).build();
        LaunchActivity2 splash = open();
        long start = SystemClock.uptimeMillis();
        View cover = splash.mBinding.cover;
        assertTrue(Host.runUntil(() -> cover.getTranslationX() > 0, 10000));
        float early = cover.getTranslationX();
        // Six seconds of clock time pass with the config still held; the cover must have moved
        // further and the splash must not have finished yet.
        Host.runUntil(() -> SystemClock.uptimeMillis() - start > 6000, 20000);
        assertTrue(cover.getTranslationX() > early);
        assertFalse(splash.isFinishing());

        config.countDown();
        assertTrue(Host.runUntil(splash::isFinishing, 30000));
        // The control config comes in its own answer, applied whenever that arrives.
        Host.runUntil(() -> AdConfig.userTimeout == 12, 30000);
        assertEquals(3, AdManager.homePositions.size());
        assertEquals(8, CountLimits.maxGoogleShows);
        assertEquals(6, CountLimits.maxFbShows);
        assertEquals(2, CountLimits.maxFbClicks);
        assertEquals(4, CountLimits.minTimeAlert);
        assertEquals(7, CountLimits.maxTimeAlert);
        assertEquals(12, AdConfig.userTimeout);
        UsageStats home = AdManager.adCache.get("home");
        assertEquals(3, home.googleLoadCount + home.fbLoadCount);
        assertEquals(1, home.googleShowCount + home.fbShowCount);
    }

    @Test
    public void withoutConfigItFinishesOnceTheAnimationHasEnded() throws Exception {
        Host.start();
        HttpClient.getInstance().client = client.newBuilder().dns(host -> {
            // Every host lookup fails, so no config or positions arrive and homePositions and
            // userTimeout stay null and 0.
            throw new UnknownHostException(host);
        }).build();
        LaunchActivity2 splash = open();
        long start = SystemClock.uptimeMillis();
        assertTrue(Host.runUntil(splash::isFinishing, 30000));
        // The splash waits out its animation, at least 4500 ms, even with nothing to wait for.
        assertTrue(SystemClock.uptimeMillis() - start >= 4500);
        assertNull(AdManager.homePositions);
        assertEquals(0, AdConfig.userTimeout);
    }

    @Test
    public void withoutHomePositionsItFinishesOnceTheAnimationHasEnded() throws Exception {
        Host.start();
        // A positions answer with an empty pos map: the home positions stay null, while the
        // control config, served apart, still sets userTimeout to 12.
        Host.serve("positions.json", "{\"pos\":{}}");
        LaunchActivity2 splash = open();
        assertTrue(Host.runUntil(splash::isFinishing, 30000));
        assertNull(AdManager.homePositions);
        assertEquals(12, AdConfig.userTimeout);
    }
}
