// Stand-in for the Google Mobile Ads SDK's request parcel (obfuscated name c.h.b.b.e.a.mh2): an ad request
// with the context it is made in, in the form the loaders take.
package c.h.b.b.e.a;

import android.content.Context;

public final class mh2 {
    final Context context;
    final tk2 request;

    private mh2(Context context, tk2 request) {
        this.context = context;
        this.request = request;
    }

    public static mh2 a(Context context, tk2 request) {
        return new mh2(context, request);
    }
}
