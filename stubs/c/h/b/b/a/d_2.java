// Stand-in for the Google Mobile Ads SDK's load callback base (obfuscated name c.h.b.b.a.d_2): a(error) when a load fails.
package c.h.b.b.a;

public abstract class d_2 {

    public void a(n error) {
    }
}
