// Stand-in for the Google Mobile Ads SDK's ad listener (obfuscated name c.h.b.b.a.c_2):
// d(error) when a load fails, g() when an ad has loaded, onAdClicked() on a click; h() is never reported here.
package c.h.b.b.a;

public abstract class c_2 {

    public void d(n error) {
    }

    public void g() {
    }

    public void onAdClicked() {
    }

    public void h() {
    }
}
