// Stand-in for the Google Mobile Ads SDK's interstitial ad (obfuscated name c.h.b.b.a.e0.a):
// a(callback) sets the full-screen content callback, b(activity) shows the ad.
package c.h.b.b.a.e0;

import android.app.Activity;

import c.h.b.b.a.l;

public abstract class a {

    public abstract void a(l callback);

    public abstract void b(Activity activity);
}
