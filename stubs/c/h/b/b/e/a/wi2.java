// Stand-in for the Google Mobile Ads SDK's native ad loader (obfuscated name c.h.b.b.e.a.wi2): R4 and w0
// set its listeners, S3() hands it back ready, U0(request) loads one native ad.
package c.h.b.b.e.a;

import android.os.RemoteException;

import c.h.b.b.a.c_2;
import c.h.b.b.a.n;
import c.h.b.b.a.y.g_2;

import java.util.concurrent.Executor;

public final class wi2 {
    private final Executor executor;
    private final String adUnitId;
    private g_2.a adListener;
    private c_2 listener;

    wi2(Executor executor, String adUnitId) {
        this.executor = executor;
        this.adUnitId = adUnitId;
    }

    public void R4(l5 nativeAdListener) throws RemoteException {
        this.adListener = nativeAdListener.listener;
    }

    public void w0(gh2 adListener) throws RemoteException {
        this.listener = adListener.listener;
    }

    public wi2 S3() throws RemoteException {
        return this;
    }

    /**
     * Answers on a later main-loop turn: a non-empty unit id makes a native ad and reports g() to the
     * ad listener, then the ad to the native-ad listener; an empty or null one reports d(error) with
     * code 3, "No fill".
     */
    public void U0(mh2 request) throws RemoteException {
        executor.execute(() -> {
            if (adUnitId != null && !adUnitId.isEmpty()) {
                g_2 ad = new g_2(adUnitId, listener);
                if (listener != null) {
                    listener.g();
                }
                if (adListener != null) {
                    adListener.a(ad);
                }
            } else if (listener != null) {
                listener.d(new n(3, "No fill", "com.google.android.gms.ads", null, null));
            }
        });
    }
}
