// Stand-in for the Google Mobile Ads SDK's ad-listener wrapper (obfuscated name c.h.b.b.e.a.gh2):
// holds the ad listener of a native loader.
package c.h.b.b.e.a;

import c.h.b.b.a.c_2;

public final class gh2 {
    final c_2 listener;

    public gh2(c_2 listener) {
        this.listener = listener;
    }
}
