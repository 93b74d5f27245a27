/*
 * Counts taps toward switching on a debug log, keeping the tap count, the window start and the on
 * flag in static AppGlobals fields. Once five taps land in the window, it sets
 * AppGlobals.initialized, shows a toast when running on the main thread and creates an empty "log"
 * file in the app's files directory. After that, further taps do nothing.
 */
package com.galtalor.vpn_seven.ui;

import android.os.Looper;
import android.util.Log;
import android.view.View;

import app.lifecycle.AppGlobals;

import java.io.File;
import java.io.IOException;

public final class DebugLogClickListener implements View.OnClickListener {

    public static final DebugLogClickListener INSTANCE = new DebugLogClickListener();

    // Quick taps within two seconds are counted; the fifth one turns the debug log on.
    @Override
    public final void onClick(View view) {
        if (!AppGlobals.initialized) {
            long now = System.currentTimeMillis();
            if (AppGlobals.firstTapTime == 0L) {
                AppGlobals.firstTapTime = now;
            }

            // The window runs from the first tap, not between taps. Taps at 0, 400, 800, 1200 and
            // 1600 ms reach a count of 5, while a tap at 2100 ms resets both values and is itself
            // not counted.
            if (now - AppGlobals.firstTapTime >= 2000L) {
                AppGlobals.tapCount = 0;
                AppGlobals.firstTapTime = 0L;
            } else {
                ++AppGlobals.tapCount;
            }

            Log.e("adError", "onclick: "+ AppGlobals.tapCount);
            if (AppGlobals.tapCount >= 5) {
                AppGlobals.initialized = true;
                if (AppGlobals.initialized) {
                    Log.e("adError", "log: " + "open log");
                    if (Looper.getMainLooper() == Looper.myLooper()) {
                        AppGlobals.toast.setText("open log");
                        AppGlobals.toast.show();
                    }
                }
                File logFile = new File(AppGlobals.application.getFilesDir(), "log");
                // An IOException from createNewFile leaves through rethrow as an unchecked throw,
                // after initialized is already true.
                if (!logFile.exists()) {
                    try {
                        logFile.createNewFile();
                    } catch (IOException e) {
                        throw DebugLogClickListener.<RuntimeException>rethrow(e);
                    }
                }

            }
        }

    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
