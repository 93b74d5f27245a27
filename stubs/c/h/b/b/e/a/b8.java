// Stand-in for the Google Mobile Ads SDK's interstitial ad implementation (obfuscated name c.h.b.b.e.a.b8):
// made for a unit id; b.z5(...) loads it; once loaded it is the ad handed to the load callback.
package c.h.b.b.e.a;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import c.h.b.b.a.l;
import c.h.b.b.a.n;

public final class b8 extends c.h.b.b.a.e0.a {
    public final Loader b = new Loader();
    private final String adUnitId;
    private l callback;

    /** The context is not needed by the stand-in. */
    public b8(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public void a(l callback) {
        this.callback = callback;
    }

    /** Reports the ad shown at once and dismissed on a later main-loop turn. */
    @Override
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

    /** Loads this ad. */
    public final class Loader {

        /**
         * Answers on a later main-loop turn: a non-empty unit id reports the loaded ad, an empty or
         * null one an error with code 3, "No fill".
         */
        public void z5(mh2 request, fh2<?> loadCallback) throws RemoteException {
            gi2.j.b.execute(() -> {
                if (adUnitId != null && !adUnitId.isEmpty()) {
                    loadCallback.loaded();
                } else {
                    loadCallback.failed(new n(3, "No fill", "com.google.android.gms.ads", null, null));
                }
            });
        }
    }
}
