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
        // Each remote field feeds the CountLimits field of the same meaning. Keep these pairings
        // exact when editing, because a zero value can never reset a limit.
        if (it.getMin_time_alert()!=0){
            CountLimits.minTimeAlert =it.getMin_time_alert() ;
        }
        if (it.getMax_time_alert()!=0){
            CountLimits.maxTimeAlert =it.getMax_time_alert() ;
        }
        if (it.getGoogle_click_count()!=0){
            CountLimits.maxGoogleClicks =it.getGoogle_click_count() ;
        }
        if (it.getGoogle_show_count()!=0){
            CountLimits.maxGoogleShows =it.getGoogle_show_count() ;
        }
        if (it.getFb_click_count()!=0){
            CountLimits.maxFbClicks =it.getFb_click_count() ;
        }
        if (it.getFb_show_count()!=0){
            CountLimits.maxFbShows =it.getFb_show_count() ;
        }
    }
}
