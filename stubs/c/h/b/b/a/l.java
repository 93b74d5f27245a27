// Stand-in for the Google Mobile Ads SDK's full-screen content callback (obfuscated name c.h.b.b.a.l):
// a() when the ad is dismissed, b(error) when it cannot show, c() when it is shown.
package c.h.b.b.a;

public abstract class l {

    public void a() {
    }

    public void b(a error) {
    }

    public void c() {
    }
}
