// Stand-in for the Google Mobile Ads SDK's native loader factory (obfuscated name c.h.b.b.e.a.bi2):
// b(context, flag) makes the loader (a wi2) for its unit id.
package c.h.b.b.e.a;

import android.content.Context;

import java.util.concurrent.Executor;

public final class bi2 {
    private final Executor executor;
    private final String adUnitId;

    /** The context and the adapter source are not needed by the stand-in. */
    public bi2(Executor executor, Context context, String adUnitId, ua adapters) {
        this.executor = executor;
        this.adUnitId = adUnitId;
    }

    /** The flag is not used by the stand-in. */
    public Object b(Context context, boolean flag) {
        return new wi2(executor, adUnitId);
    }
}
