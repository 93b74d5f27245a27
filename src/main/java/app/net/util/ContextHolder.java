package app.net.util;

import android.app.Activity;
import android.content.Context;

/**
 * Keeps the activity that the disconnect interstitials are created with.
 */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(Activity activity) {
        this.context = activity;
    }
}
