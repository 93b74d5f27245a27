/*
 * Routes clicks to MainActivity.connectVpn: index 0 and index 1 both call it on target cast to
 * MainActivity, and any other index throws a NullPointerException when clicked.
 */
package com.galtalor.vpn_seven.ui;

import android.view.View;

public final class MainClickHandler implements View.OnClickListener {
    public final int index;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch(index) {
            case 0:
                ((MainActivity)target).connectVpn();
                return;
            case 1:
                ((MainActivity)target).connectVpn();
                return;
            default:
                throw null;
        }
    }


    public MainClickHandler(int index, Object target) {
        this.index = index;
        this.target = target;
    }

}
