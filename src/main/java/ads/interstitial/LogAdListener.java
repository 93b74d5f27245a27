/*
 * Reports interstitial load, dismissal and error events to the log and, on the main thread, to the
 * shared toast. It has no other effect: it holds no callback and touches no ad list.
 */
package ads.interstitial;

import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import app.ads.base.AdCallback;
import app.lifecycle.AppGlobals;

import kotlin.jvm.internal.Intrinsics;

public final class LogAdListener extends AdCallback {
    @Override
    public void onLoaded() {
        String globalText = "inter ad success ---";
        Intrinsics.checkNotNullParameter(globalText, "text");
        // Nothing is reported until AppGlobals.initialized is true. Before then each event is
        // ignored.
        if (AppGlobals.initialized) {
            Log.e("adError", "log: " + globalText);
            if (Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper())) {
                // A null shared toast throws UninitializedPropertyAccessException, so main-thread
                // events need AppGlobals.toast set once initialized is true.
                Toast toast = AppGlobals.toast;
                if (toast != null) {
                    toast.setText(globalText);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("toast");
                    throw null;
                }
                // Read again before show, so this second check guards the value actually shown.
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
        String globalText = "inter ad closed";
        Intrinsics.checkNotNullParameter(globalText, "text");
        // Only reported. Nothing else happens when the ad closes.
        if (AppGlobals.initialized) {
            Log.e("adError", "log: " + globalText);
            if (Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper())) {
                Toast toast = AppGlobals.toast;
                if (toast != null) {
                    toast.setText(globalText);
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
    }

    @Override
    public void onError(String message, Integer errorCode) {
        // Null message or code is concatenated as null. For example, message timeout and code 3
        // give inter ad error --- timeout -- 3.
        String globalText = "inter ad error --- " + message + " -- " + errorCode;
        Intrinsics.checkNotNullParameter(globalText, "text");
        if (AppGlobals.initialized) {
            Log.e("adError", "log: " + globalText);
            if (Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper())) {
                Toast toast = AppGlobals.toast;
                if (toast != null) {
                    toast.setText(globalText);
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
    }
}
