/*
 * Reports interstitial ad events to the log and, on the main thread, to the shared app toast. It
 * resumes the caller's flow when the ad is dismissed or fails. A load event is only reported.
 */
package ads.interstitial;

import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import app.ads.base.AdCallback;
import app.lifecycle.AppGlobals;

import kotlin.jvm.internal.Intrinsics;

public final class RunnableAdListener extends AdCallback {
    /**
     * Run once for each dismissal or error event. It is stored without a null check, so a null
     * value fails when either event fires.
     */
    public final Runnable onClose;

    public RunnableAdListener(Runnable onClose) {
        super();
        this.onClose = onClose;
    }

    @Override
    public void onLoaded() {
        String text = "inter ad success ---";
        Intrinsics.checkNotNullParameter(text, "text");
        // Without AppGlobals.initialized the load event has no effect.
        if (AppGlobals.initialized) {
            Log.e("adError", "log: " + text);
            if (Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper())) {
                // An unset shared toast throws UninitializedPropertyAccessException. Off the main
                // thread the toast step is skipped and only the log is written.
                Toast toast = AppGlobals.toast;
                if (toast != null) {
                    toast.setText(text);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("toast");
                    throw null;
                }
                // The shared field is re-read and re-checked before show.
                toast = AppGlobals.toast;
                if (toast != null) {
                    toast.show();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("toast");
                    throw null;
                }
            }
        }
    }

    @Override
    public void onDismissed() {
        String text = "inter ad closed";
        Intrinsics.checkNotNullParameter(text, "text");
        if (AppGlobals.initialized) {
            Log.e("adError", "log: " + text);
            if (Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper())) {
                Toast toast = AppGlobals.toast;
                if (toast != null) {
                    toast.setText(text);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("toast");
                    throw null;
                }
                toast = AppGlobals.toast;
                if (toast != null) {
                    toast.show();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("toast");
                    throw null;
                }
            }
        }
        // Outside the initialized check, so the caller always resumes after a dismissal.
        this.onClose.run();
    }

    @Override
    public void onError(String message, Integer errorCode) {
        // For example, message no fill and code 3 give inter ad error --- no fill -- 3, with null
        // shown as the text null.
        String text = "inter ad error --- " + message + " -- " + errorCode;
        Intrinsics.checkNotNullParameter(text, "text");
        if (AppGlobals.initialized) {
            Log.e("adError", "log: " + text);
            if (Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper())) {
                Toast toast = AppGlobals.toast;
                if (toast != null) {
                    toast.setText(text);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("toast");
                    throw null;
                }
                toast = AppGlobals.toast;
                if (toast != null) {
                    toast.show();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("toast");
                    throw null;
                }
            }
        }
        // Resuming on error too keeps the caller from waiting on an ad that will not appear.
        this.onClose.run();
    }
}
