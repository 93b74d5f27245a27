/*
 * Walks the launcher start twice. The first MainActivity sets up the app globals and preferences,
 * starts LaunchActivity2 and shows the PrivacyPop dialog. Agreeing hides the dialog and stores
 * isFirstRun false and isAgree true, and the second MainActivity starts the splash again without
 * showing a new dialog.
 */
package com.galtalor.vpn_seven.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;

import app.lifecycle.AppGlobals;

import com.aldevel.cleaner.base.privacy.PrivacyPop;
import com.example.vpn.app.util.PreferenceHelper;
import com.galtalor.vpn_seven.Host;
import com.galtalor.vpn_seven.R;
import com.galtalor.vpn_seven.ui.LaunchActivity2;
import com.galtalor.vpn_seven.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The launcher start, with the privacy dialog's agree between two starts. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensSplashAndAsksForConsentUntilAgreed() throws Exception {
        Host.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The application and toast globals must be in place once MainActivity is set up.
        assertSame(RuntimeEnvironment.getApplication(), AppGlobals.application);
        assertNotNull(AppGlobals.toast);
        SharedPreferences prefs = PreferenceHelper.Holder.INSTANCE.getPreferences();
        assertNotNull(prefs);
        // The splash is started even while consent is still pending.
        assertEquals(LaunchActivity2.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy instanceof PrivacyPop);
        assertTrue(privacy.isShowing());

        privacy.findViewById(R.id.agree).performClick();
        assertFalse(privacy.isShowing());
        // The defaults passed here are the opposite of the expected values, so a key that was
        // never written fails the check.
        assertFalse(prefs.getBoolean("isFirstRun", true));
        assertTrue(prefs.getBoolean("isAgree", false));

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(LaunchActivity2.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        // The latest dialog is still the first one, so the second start opened no privacy dialog.
        assertSame(privacy, ShadowDialog.getLatestDialog());
    }
}
