package app.ads.admob;

import android.os.Looper;
import android.util.Log;

import app.ads.base.AdCallback;

import app.lifecycle.AppGlobals;

import c.h.b.b.a.l;

/**
 * Method a forwards to the owner's callback, which it reads at call time. Method b ignores its
 * argument and reports nothing.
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

    }
}
