/*
 * Checks the three exits of PopActivity: the close icon and a tap on the root view only finish it,
 * while a tap on the card also starts LaunchActivity2.
 */
package com.galtalor.vpn_seven.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.galtalor.vpn_seven.R;
import com.galtalor.vpn_seven.ui.LaunchActivity2;
import com.galtalor.vpn_seven.ui.PopActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The pop screen's close icon, outside tap and card. */
@RunWith(RobolectricTestRunner.class)
public class PopTest {

    /**
     * Each scenario needs a fresh screen, since every one of them ends with the activity
     * finishing.
     */
    private static PopActivity pop() {
        return Robolectric.buildActivity(PopActivity.class).setup().get();
    }

    @Test
    public void closeAndOutsideTapFinishAndTheCardOpensTheSplash() {
        PopActivity closed = pop();
        closed.findViewById(R.id.iv_close).performClick();
        assertTrue(closed.isFinishing());

        PopActivity outside = pop();
        outside.mBinding.getRoot().performClick();
        assertTrue(outside.isFinishing());
        // A null next intent shows that the outside tap started nothing.
        assertNull(shadowOf(outside).getNextStartedActivity());

        PopActivity card = pop();
        card.findViewById(R.id.popLayout).performClick();
        assertEquals(LaunchActivity2.class.getName(), shadowOf(card).getNextStartedActivity().getComponent().getClassName());
        assertTrue(card.isFinishing());
    }
}
