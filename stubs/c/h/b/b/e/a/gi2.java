// Stand-in for the Google Mobile Ads SDK's shared client (obfuscated name c.h.b.b.e.a.gi2): j is its one
// instance; b runs each of the SDK's answers on a later turn of the main loop.
package c.h.b.b.e.a;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class gi2 {
    public static final gi2 j = new gi2();

    public final Executor b = command -> new Handler(Looper.getMainLooper()).post(command);

    private gi2() {
    }
}
