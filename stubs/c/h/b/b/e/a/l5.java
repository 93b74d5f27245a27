// Stand-in for the Google Mobile Ads SDK's native-ad listener wrapper (obfuscated name c.h.b.b.e.a.l5):
// holds the listener that receives each loaded native ad.
package c.h.b.b.e.a;

import c.h.b.b.a.y.g_2;

public final class l5 {
    final g_2.a listener;

    public l5(g_2.a listener) {
        this.listener = listener;
    }
}
