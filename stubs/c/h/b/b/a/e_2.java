// Stand-in for the Google Mobile Ads SDK's native ad loader (obfuscated name c.h.b.b.a.e_2):
// the context and the built loader that requests go to.
package c.h.b.b.a;

import android.content.Context;

import c.h.b.b.e.a.wi2;

public class e_2 {
    public final Context a;
    public final wi2 b;

    public e_2(Context context, wi2 loader) {
        this.a = context;
        this.b = loader;
    }
}
