/*
 * Reports interstitial ad events to the log and, on the main thread, to the shared app toast, and
 * then hands control back to the caller. A dismissal or an error runs the stored onClose callback
 * after reporting. A successful load only reports.
 */
package ads.interstitial;

import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import app.ads.base.AdCallback;
import app.lifecycle.AppGlobals;

import kotlin.jvm.internal.Intrinsics;

public final class AdCloseCallbackListener extends AdCallback {
    /**
     * Continuation run at the end of onDismissed and onError. The constructor does not check it
     * for null, so a null value throws when either event arrives.
     */
    public final Runnable onClose;

    public AdCloseCallbackListener(Runnable onClose) {
        super();
        this.onClose = onClose;
    }

    @Override
    public void onLoaded() {
        String text = "inter ad success ---";
        Intrinsics.checkNotNullParameter(text, "text");
        // Nothing is logged or shown until AppGlobals.initialized is set. The load event then has
        // no other effect.
        if (AppGlobals.initialized) {
            Log.e("adError", "log: " + text);
            // toasts are only shown on the main thread
            if (Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper())) {
                // A null shared toast is treated as an unset late-initialized property and throws
                // UninitializedPropertyAccessException. Main-thread events therefore need
                // AppGlobals.toast set whenever initialized is true.
                Toast toast = AppGlobals.toast;
                if (toast != null) {
                    toast.setText(text);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("toast");
                    throw null;
                }
                // The shared field is read again before show, so the null check applies to its
                // value at that moment.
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
        // Runs outside the initialized check, so the caller continues even while reporting is off.
        this.onClose.run();
    }

    @Override
    public void onError(String message, Integer errorCode) {
        // A null message or code is concatenated as the text null. For example, message timeout
        // and code 3 give inter ad error --- timeout -- 3.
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
        // The caller continues after a failure just as after a dismissal, so it does not wait on
        // an ad that will not be shown.
        this.onClose.run();
    }
}
