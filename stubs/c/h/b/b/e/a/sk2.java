// Stand-in for the Google Mobile Ads SDK's ad request builder (obfuscated name c.h.b.b.e.a.sk2):
// d holds the test device ids.
package c.h.b.b.e.a;

import java.util.HashSet;

public final class sk2 {
    public final HashSet<String> d = new HashSet<>();
}
