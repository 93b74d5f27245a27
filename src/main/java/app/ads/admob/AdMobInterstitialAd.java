/*
 * Loads and shows one interstitial ad for a position and tracks request, load and show counts in
 * the UsageStats entry for positionId. load counts a request, builds the request and hands an
 * anonymous load callback to b8. On success that callback stores the ad in interstitial, notifies
 * callback, counts a load and attaches an AdMobCloseListener. On failure it forwards the error.
 * show acts only after interstitial has been set, so a load must succeed first.
 */
package app.ads.admob;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import ads.interstitial.AdManager;
import app.ads.base.AdCallback;
import app.ads.base.AdShower;

import app.lifecycle.AppGlobals;
import app.lifecycle.AnimUtils;

import app.stats.UsageStats;

import c.h.b.b.a.n;
import c.h.b.b.b.k.f_2;
import c.h.b.b.e.a.b8;
import c.h.b.b.e.a.fh2;
import c.h.b.b.e.a.mh2;
import c.h.b.b.e.a.sk2;
import c.h.b.b.e.a.tk2;

import androidx.core.util.Preconditions;

import java.util.ArrayList;

public final class AdMobInterstitialAd extends AdShower {
    public final Context context;
    /**
     * Null until the load callback stores a loaded ad. show checks it, and so does
     * AdMobInterstitialPresenter before calling show.
     */
    public c.h.b.b.a.e0.a interstitial;
    public String adUnitId;
    public String positionId;


    @Override
    public void show(Activity activity) {
        c.h.b.b.a.e0.a interstitialAd = interstitial;
        if (interstitialAd != null) {

            interstitialAd.b(activity);
            // randomPair must hold at least two entries: index 0 is the enter animation and index
            // 1 the exit animation for overridePendingTransition. They are applied right after the
            // activity is passed to the ad.
            ArrayList<Integer> randomPair = AnimUtils.INSTANCE.randomPair();
            activity.overridePendingTransition(randomPair.get(0), randomPair.get(1));
            String str = this.positionId;
            UsageStats usageStats = AdManager.adCache.get(str);
            if (usageStats != null) {
                usageStats.positionCode = str;
            }
            if (usageStats != null) {
                usageStats.resetCounts();
                // Counted as soon as show runs, not when the ad reports that it appeared.
                usageStats.googleShowCount++;
            }

            if (AppGlobals.initialized) {
                Log.e("adError", "log: gg ad inter -- show");
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    AppGlobals.toast.setText("gg ad inter -- show");
                    AppGlobals.toast.show();
                }
            }


        }

    }

    public AdMobInterstitialAd(Context context, String adId, String positionId) {
        this.context = context;
        this.adUnitId = adId;
        this.positionId = positionId;
    }

    /**
     * googleRequestCount is counted before the request, so it rises even when the load fails or
     * throws.
     */
    public void load() {
        String str = this.positionId;
        UsageStats usageStats = AdManager.adCache.get(str);
        if (usageStats != null) {
            usageStats.positionCode = str;
        }
        if (usageStats != null) {
            usageStats.resetCounts();
            usageStats.googleRequestCount++;
        }
        sk2 builder = new sk2();
        builder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        tk2 build = new tk2(builder);

        c.h.b.b.a.d_2 loadCallback = new c.h.b.b.a.e0.b() {

            @Override
            public void b(c.h.b.b.a.e0.a ad) {
                // The ad is stored before onLoaded, so a show made from inside onLoaded finds it.
                // AdMobCloseListener is attached only after onLoaded and the stats update have
                // finished.
                interstitial = ad;
                AdCallback iAd = callback;
                if (iAd != null) {
                    iAd.onLoaded();
                }

                String str = positionId;
                UsageStats usageStats = AdManager.adCache.get(str);
                if (usageStats != null) {
                    usageStats.positionCode = str;
                }
                if (usageStats != null) {
                    usageStats.resetCounts();
                    usageStats.googleLoadCount++;
                }


                if (AppGlobals.initialized) {
                    Log.e("adError", "log: gg ad inter -- loaded success");
                    if (Looper.getMainLooper() == Looper.myLooper()) {
                        AppGlobals.toast.setText("gg ad inter -- loaded success");
                        AppGlobals.toast.show();
                    }
                }

                // Logged whether or not AppGlobals.initialized is set, unlike the adError
                // messages.
                Log.e("aaa", "showAd:  gg ---  " + AdMobInterstitialAd.this.interstitial + " ");
                c.h.b.b.a.e0.a loadedAd = AdMobInterstitialAd.this.interstitial;
                if (loadedAd != null) {

                    // Each successful load attaches a fresh AdMobCloseListener. It reads this
                    // object's callback when the ad closes or fails to show.
                    loadedAd.a(new AdMobCloseListener(AdMobInterstitialAd.this));
                }
            }

            @Override
            public void a(n loadAdError) {
                AdCallback iAd = callback;
                if (iAd != null) {
                    // A failed load leaves interstitial unchanged, so an ad from an earlier load
                    // stays showable, and googleLoadCount is not raised.
                    iAd.onError(loadAdError.b, loadAdError.a);
                }

                String text = "gg ad inter -- error " + loadAdError.b + " ---- " + loadAdError.a;
                if (AppGlobals.initialized) {
                    Log.e("adError", "log: " + text);
                    if (Looper.getMainLooper() == Looper.myLooper()) {
                        AppGlobals.toast.setText(text);
                        AppGlobals.toast.show();
                    }
                }

            }
        };
        // checkNotNull throws NullPointerException with the given message, so a null context or
        // adUnitId stops load before any request is sent.
        Preconditions.checkNotNull(context, "Context cannot be null.");
        Preconditions.checkNotNull(adUnitId, "AdUnitId cannot be null.");
        Preconditions.checkNotNull(loadCallback, "LoadCallback cannot be null.");
        b8 adLoader = new b8(context, adUnitId);
        try {
            adLoader.b.z5(mh2.a(context, build), new fh2<>(loadCallback, adLoader));
        } catch (RemoteException e) {
            // On RemoteException the failure method a above is called directly with an n built
            // here. callback.onError therefore fires synchronously, inside the load call.
            f_2.g3("#007 Could not call remote method.", e);
            loadCallback.a(new n(0, "Internal Error.", "com.google.android.gms.ads", null, null));
        }
    }
}
