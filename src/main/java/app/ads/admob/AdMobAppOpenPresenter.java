/*
 * Holds one app-open ad for a position and shows it. AdMobAppOpenListener fills appOpenAd when a
 * load succeeds. show then registers an anonymous listener on that ad and passes the activity to
 * the ad's b method. The listener logs each event, turns a close into callback.onDismissed and a
 * failure into callback.onError, and counts googleShowCount for positionId from c. Before any ad
 * has been stored, show does nothing.
 */
package app.ads.admob;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.util.Log;

import ads.interstitial.AdManager;
import app.ads.base.AdCallback;
import app.ads.base.AdPresenter;

import app.lifecycle.AppGlobals;

import app.stats.UsageStats;

import c.h.b.b.a.l;

public final class AdMobAppOpenPresenter extends AdPresenter {
    /**
     * Null until a load succeeds, and never cleared here, so later show calls reuse the same ad.
     */
    public c.h.b.b.a.w.a appOpenAd;
    public String adUnitId;
    public String positionId;
    public Context context;

    /**
     * Only stores its arguments; nothing is requested or loaded here.
     */
    public AdMobAppOpenPresenter(Context context, String adId, String positionId) {
        this.context = context;
        this.adUnitId = adId;
        this.positionId = positionId;
    }



    @Override
    public void show(Activity activity) {
        c.h.b.b.a.w.a appOpenAd = this.appOpenAd;
        if (appOpenAd != null) {
            // A new listener is registered on every show call. It reads callback when each event
            // fires, so replacing the callback between show and dismissal sends the events to the
            // new callback.
            appOpenAd.a(new l() {
                @Override
                public void a() {


                    if (AppGlobals.initialized) {
                        Log.e("adError", "log: open ad closed");
                        if (Looper.getMainLooper() == Looper.myLooper()) {
                            AppGlobals.toast.setText("open ad closed");
                            AppGlobals.toast.show();
                        }
                    }

                    // With no callback set, the close is only logged.
                    AdCallback callback = AdMobAppOpenPresenter.this.callback;
                    if (callback != null) {
                        callback.onDismissed();
                    }
                }

                // A show failure ends the ad like a dismissal: the callback gets onError.
                @Override
                public void b(c.h.b.b.a.a error) {
                    String text = "open ad show Failed -- " + (error != null ? error.b : null) + "---" + (error != null ? error.a : null);
                    if (AppGlobals.initialized) {
                        Log.e("adError", "log: " + text);
                        if (Looper.getMainLooper() == Looper.myLooper()) {
                            AppGlobals.toast.setText(text);
                            AppGlobals.toast.show();
                        }
                    }
                    AdCallback callback = AdMobAppOpenPresenter.this.callback;
                    if (callback != null) {
                        // error may be null here, in which case both reason and code are passed to
                        // onError as null.
                        callback.onError(error != null ? error.b : null, error != null ? error.a : null);
                    }
                }

                @Override
                public void c() {

                    if (AppGlobals.initialized) {
                        Log.e("adError", "log: open ad show success");
                        if (Looper.getMainLooper() == Looper.myLooper()) {
                            AppGlobals.toast.setText("open ad show success");
                            AppGlobals.toast.show();
                        }
                    }

                    // googleShowCount is counted here in c, not when show is called. The
                    // interstitial, by contrast, counts it in show.
                    String str = positionId;
                    UsageStats usageStats = AdManager.adCache.get(str);
                    if (usageStats != null) {
                        usageStats.positionCode = str;
                    }
                    if (usageStats != null) {
                        usageStats.resetCounts();
                        usageStats.googleShowCount++;
                    }

                }
            });

        }
        // With no stored ad, both the listener step and this call are skipped, so show has no
        // effect and no callback fires.
        c.h.b.b.a.w.a appOpenAdRef = this.appOpenAd;
        if (appOpenAdRef != null) {
            appOpenAdRef.b(activity);
        }
    }
}
