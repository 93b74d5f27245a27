// Stand-in for the Google Mobile Ads SDK's ad request (obfuscated name c.h.b.b.e.a.tk2): built from an sk2.
package c.h.b.b.e.a;

import java.util.HashSet;
import java.util.Set;

public final class tk2 {
    final Set<String> testDevices;

    public tk2(sk2 builder) {
        this.testDevices = new HashSet<>(builder.d);
    }
}
