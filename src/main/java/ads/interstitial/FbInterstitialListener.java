/*
 * Callback for one Facebook interstitial ad that reports each event to the log and, on the main
 * thread, to the shared toast. On a successful load it also adds that ad to AdRegistry.ads.
 * ShowInterstitialTask later chooses from AdRegistry.ads. Dismissal and error events are reported
 * only and change no list.
 */
package ads.interstitial;

import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import app.ads.base.AdCallback;
import app.ads.facebook.FacebookInterstitialAd;
import app.lifecycle.AppGlobals;

import kotlin.jvm.internal.Intrinsics;

public final class FbInterstitialListener extends AdCallback {
    /**
     * The ad this listener registers on load. It is held so onLoaded can add the exact instance to
     * the shared registry.
     */
    public final FacebookInterstitialAd fbAd;

    public FbInterstitialListener(FacebookInterstitialAd fbAd) {
        super();
        this.fbAd = fbAd;
    }

    @Override
    public void onLoaded() {
        String text = "inter FB ad loadedAd  success";
        Intrinsics.checkNotNullParameter(text, "text");
        // Reporting waits on AppGlobals.initialized, but the registry update below does not.
        if (AppGlobals.initialized) {
            Log.e("adError", "log: " + text);
            boolean onMainThread = Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper());
            if (onMainThread) {
                // A null AppGlobals.toast throws UninitializedPropertyAccessException, so the
                // toast must be set before main-thread events arrive once initialized is true.
                Toast toast = AppGlobals.toast;
                if (toast != null) {
                    toast.setText(text);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("toast");
                    throw null;
                }
                // Re-reads the shared field before show, so the null check applies to the value
                // used.
                toast = AppGlobals.toast;
                if (toast != null) {
                    toast.show();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("toast");
                    throw null;
                }
            }
        }
        // Runs after reporting whether or not reporting happened. A second onLoaded for the same
        // ad adds it a second time, giving it a larger share of the weighted pick.
        AdRegistry.ads.add(this.fbAd);
    }

    @Override
    public void onDismissed() {
        String text = "inter FB ad closed";
        Intrinsics.checkNotNullParameter(text, "text");
        // Only reported. The ad stays in AdRegistry.ads after it is closed.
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
    }

    @Override
    public void onError(String message, Integer errorCode) {
        // Null parts become the text null. For example, message no fill and code 1001 give inter
        // FB ad errorAd no fill---1001.
        String text = "inter FB ad errorAd " + message + "---" + errorCode;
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
    }
}
