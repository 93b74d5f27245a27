// Stand-in for the Google Mobile Ads SDK's interstitial load callback (obfuscated name c.h.b.b.a.e0.b):
// b(ad) when the interstitial has loaded; a(error), inherited, when it fails.
package c.h.b.b.a.e0;

import c.h.b.b.a.d_2;

public abstract class b extends d_2 {

    public void b(a ad) {
    }
}
