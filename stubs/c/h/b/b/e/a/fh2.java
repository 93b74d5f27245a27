// Stand-in for the Google Mobile Ads SDK's load-callback bridge (obfuscated name c.h.b.b.e.a.fh2): pairs
// an interstitial load callback with the ad being loaded and reports the outcome to it.
package c.h.b.b.e.a;

import c.h.b.b.a.d_2;
import c.h.b.b.a.n;

public final class fh2<AdT extends c.h.b.b.a.e0.a> {
    private final d_2 callback;
    private final AdT ad;

    public fh2(d_2 callback, AdT ad) {
        this.callback = callback;
        this.ad = ad;
    }

    /** The callback of an interstitial load is an e0.b: it receives the ad. */
    void loaded() {
        ((c.h.b.b.a.e0.b) callback).b(ad);
    }

    void failed(n error) {
        callback.a(error);
    }
}
