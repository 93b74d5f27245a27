// Stand-in for the Google Mobile Ads SDK's native ad (obfuscated name c.h.b.b.a.y.g_2): a headline and a
// body made from its unit id; a click is reported to the loader's ad listener; a() destroys it.
package c.h.b.b.a.y;

import c.h.b.b.a.c_2;

public class g_2 {
    private final String headline;
    private final String body;
    private c_2 listener;

    public g_2(String adUnitId, c_2 listener) {
        this.headline = "Ad " + adUnitId;
        this.body = "Native ad of unit " + adUnitId;
        this.listener = listener;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    /** Reports a click to the ad listener set on the loader; a destroyed ad reports nothing. */
    public void performClick() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    /** Destroys the ad: later clicks are no longer reported. */
    public void a() {
        listener = null;
    }

    /** Listener that receives each loaded native ad. */
    public interface a {
        void a(g_2 ad);
    }
}
