// Stand-in for the Google Mobile Ads SDK's logging helper (obfuscated name c.h.b.b.b.k.f_2): writes
// a message and its exception to the Android log.
package c.h.b.b.b.k;

import android.util.Log;

public final class f_2 {
    private static final String TAG = "Ads";

    private f_2() {
    }

    public static void a3(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void U2(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void g3(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
