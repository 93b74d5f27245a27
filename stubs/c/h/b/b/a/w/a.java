// Stand-in for the Google Mobile Ads SDK's app-open ad (obfuscated name c.h.b.b.a.w.a): loaded through
// load(...), a(callback) sets the full-screen content callback, b(activity) shows the ad.
package c.h.b.b.a.w;

import android.app.Activity;
import android.content.Context;

import c.h.b.b.a.l;
import c.h.b.b.a.n;
import c.h.b.b.e.a.gi2;

public class a {
    private l callback;

    private a() {
    }

    /**
     * Answers on a later main-loop turn: a non-empty unit id gives loadCallback.b(ad), an empty or
     * null one loadCallback.a(error) with code 3, "No fill".
     */
    public static void load(Context context, String adUnitId, a_2 loadCallback) {
        gi2.j.b.execute(() -> {
            if (adUnitId != null && !adUnitId.isEmpty()) {
                loadCallback.b(new a());
            } else {
                loadCallback.a(new n(3, "No fill", "com.google.android.gms.ads", null, null));
            }
        });
    }

    public void a(l callback) {
        this.callback = callback;
    }

    /** Reports the ad shown at once and dismissed on a later main-loop turn. */
    public void b(Activity activity) {
        if (callback != null) {
            callback.c();
        }
        gi2.j.b.execute(() -> {
            if (callback != null) {
                callback.a();
            }
        });
    }

    /** Load callback: b(ad) when the ad has loaded, a(error) when the load fails; c(error) is never reported here. */
    public abstract static class a_2 {

        public void b(a ad) {
        }

        public void a(n error) {
        }

        public void c(n error) {
        }
    }
}
