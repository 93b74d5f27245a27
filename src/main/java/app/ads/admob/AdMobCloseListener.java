package app.ads.admob;

import android.os.Looper;
import android.util.Log;

import app.ads.base.AdCallback;

import app.lifecycle.AppGlobals;

import c.h.b.b.a.l;

/**
 * Methods a and b forward to the owner's callback, which they read at call time: a as a dismissal,
 * b (the ad failed to show) as an error.
 */
public final class AdMobCloseListener extends l {
    public final AdMobInterstitialAd owner;

    public AdMobCloseListener(AdMobInterstitialAd owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        if (AppGlobals.initialized) {
            Log.e("adError", "log: inter_ad: close");
            if (Looper.getMainLooper() == Looper.myLooper()) {
                AppGlobals.toast.setText("inter_ad: close");
                AppGlobals.toast.show();
            }
        }

        AdCallback iAd = owner.callback;
        if (iAd != null) {
            iAd.onDismissed();
        }
    }

    @Override
    public void b(c.h.b.b.a.a error) {
        AdCallback iAd = owner.callback;
        if (iAd != null) {
            iAd.onError(error.b, error.a);
        }
    }
}
