/*
 * Handles the result of an app-open ad load for the owning AdMobAppOpenPresenter. On success, b
 * stores the ad, notifies the owner's callback and counts a load for the owner's positionId. On
 * failure, a forwards the error to the callback, and c only logs it. The callback is read from the
 * owner when the event fires, so a callback set after the load starts still receives the result.
 */
package app.ads.admob;

import android.os.Looper;
import android.util.Log;

import ads.interstitial.AdManager;
import app.ads.base.AdCallback;

import app.lifecycle.AppGlobals;

import app.stats.UsageStats;

import c.h.b.b.a.n;

/**
 * Load listener for AdMobAppOpenPresenter. On success it stores the ad on the owner, and show
 * needs that ad.
 */
public final class AdMobAppOpenListener extends c.h.b.b.a.w.a.a_2 {
    /**
     * owner is the shared state: b writes appOpenAd into it, and every handler reads callback and
     * positionId from it.
     */
    public final AdMobAppOpenPresenter owner;

    public AdMobAppOpenListener(AdMobAppOpenPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void b(c.h.b.b.a.w.a ad) {

        // Stored before onLoaded, so a show made from the callback finds the ad.
        this.owner.appOpenAd = ad;


        // callback may be null, in which case the load result reaches no caller and only the stats
        // and the log are updated.
        AdCallback iAd = this.owner.callback;
        if (iAd != null) {
            iAd.onLoaded();
        }

        String positionId = this.owner.positionId;
        // adCache is keyed by positionId, and a position with no entry counts nothing. Example:
        // with an entry for "home", the entry's positionCode becomes "home", resetCounts runs, and
        // googleLoadCount goes up by one.
        UsageStats usageStats = AdManager.adCache.get(positionId);
        if (usageStats != null) {
            usageStats.positionCode = positionId;
        }
        if (usageStats != null) {
            usageStats.resetCounts();
            // An app-open load counts googleLoadCount, the same counter the interstitial load uses.
            usageStats.googleLoadCount++;

        }

        if (AppGlobals.initialized) {
            Log.e("adError", "log: open ad onAdLoaded success");
            // The toast is only touched on the main thread. A callback arriving on another thread
            // is logged but shows no toast.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                AppGlobals.toast.setText("open ad onAdLoaded success");
                AppGlobals.toast.show();
            }
        }

    }

    @Override
    public void a(n loadAdError) {

        AdCallback iAd = this.owner.callback;
        if (iAd != null) {
            // A failed load leaves owner.appOpenAd as it was, so an ad from an earlier successful
            // load stays showable, and no stats are counted.
            iAd.onError(loadAdError.b, loadAdError.a);
        }

        String text = "open ad AdFailedToLoad " + loadAdError.b + " -- " + loadAdError.a;
        if (AppGlobals.initialized) {
            Log.e("adError", "log: " + text);
            if (Looper.getMainLooper() == Looper.myLooper()) {
                AppGlobals.toast.setText(text);
                AppGlobals.toast.show();
            }
        }
    }

    @Override
    public void c(n loadAdError) {

        // Unlike a, c accepts a null error and prints "null" for both parts. It neither calls the
        // callback nor counts anything.
        String text = "open ad onAppOpenAdFailedToLoad " + (loadAdError != null ? loadAdError.b : null) + " -------- " + (loadAdError != null ? loadAdError.a : null);
        if (AppGlobals.initialized) {
            Log.e("adError", "log: " + text);
            if (Looper.getMainLooper() == Looper.myLooper()) {
                AppGlobals.toast.setText(text);
                AppGlobals.toast.show();
            }
        }

    }
}
