/*
 * Handles PopActivity clicks by index: 0 and 1 finish the activity, and 2 opens LaunchActivity2
 * and then finishes. Any other index throws a NullPointerException on click, and target must be a
 * PopActivity or the cast fails.
 */
package com.galtalor.vpn_seven.ui;

import android.view.View;

public final class PopClickHandler implements View.OnClickListener {
    public final int index;
    public final Object target;

    @Override
    public final void onClick( View view) {
        switch (index) {
            case 0:
                ((PopActivity) target).finish();
                return;
            case 1:
                ((PopActivity) target).finish();
                return;
            case 2:
                ((PopActivity) target).openActivity(LaunchActivity2.class);
                ((PopActivity) target).finish();
                return;
            default:
                throw null;
        }
    }


    public PopClickHandler(int index, Object target) {
        this.index = index;
        this.target = target;
    }
}
