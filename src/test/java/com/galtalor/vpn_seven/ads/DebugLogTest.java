/*
 * Drives the hidden tap gesture on MainActivity's loge view. Five taps in quick succession switch
 * AppGlobals.initialized on, show an "open log" toast and create a "log" file in the app's files
 * directory. Host.start before each test clears the tap count and first-tap time, so every test
 * starts from zero.
 */
package com.galtalor.vpn_seven.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.lifecycle.AppGlobals;

import com.galtalor.vpn_seven.Host;
import com.galtalor.vpn_seven.R;
import com.galtalor.vpn_seven.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DebugLogTest {

    private View loge;

    @Before
    public void openMain() throws Exception {
        Host.start();
        loge = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.loge);
    }

    private void tap(int times) {
        for (int i = 0; i < times; i++) loge.performClick();
    }

    @Test
    public void fiveQuickTapsTurnTheLogOn() {
        File log = new File(AppGlobals.application.getFilesDir(), "log");
        // Four taps are not enough: the flag stays false until the fifth.
        tap(4);
        assertFalse(AppGlobals.initialized);
        tap(1);
        assertTrue(AppGlobals.initialized);
        assertEquals("open log", ShadowToast.getTextOfLatestToast());
        assertTrue(log.exists());
    }

    @Test
    public void aTapTwoSecondsAfterTheFirstStartsANewCount() throws Exception {
        tap(4);
        // The two-second pause puts the next tap outside the first four's window, so that tap
        // starts a new count. Four more taps make five in the new count and still leave the flag
        // off, which shows the count restarted rather than carrying over. Only the tap after them,
        // the sixth since the pause, turns it on.
        Thread.sleep(2000);
        tap(1);
        tap(4);
        assertFalse(AppGlobals.initialized);
        tap(1);
        assertTrue(AppGlobals.initialized);
    }
}
