package com.galtalor.admodule.bean;

import app.stats.CountLimits;

public final class Control {

    /**
     * Single shared instance; the private constructor allows no other.
     */
    public static final Control INSTANCE = new Control();

    private Control() {

    }

    // Only non-zero values from the remote config replace the current limits.
    public final void init(ControlConfig it){
        // Each remote field feeds a CountLimits field with a different name. Keep these pairings
        // exact when editing, because a zero value can never reset a limit.
        if (it.getMin_time_alert()!=0){
            CountLimits.minInScan =it.getMin_time_alert() ;
        }
        if (it.getMax_time_alert()!=0){
            CountLimits.minOutScan =it.getMax_time_alert() ;
        }
        if (it.getGoogle_click_count()!=0){
            CountLimits.maxOutScan =it.getGoogle_click_count() ;
        }
        if (it.getGoogle_show_count()!=0){
            CountLimits.maxInScan =it.getGoogle_show_count() ;
        }
        if (it.getFb_click_count()!=0){
            CountLimits.maxRightScan =it.getFb_click_count() ;
        }
        if (it.getFb_show_count()!=0){
            CountLimits.maxTopScan =it.getFb_show_count() ;
        }
    }
}
