package app.ads.base;

import android.app.Activity;

/**
 * The base class for the ad of one ad provider.
 */
public abstract class AdShower {

    /**
     * Request that the last loaded ad be shown.
     * <p>
     * Should be called only after a successful {@link AdCallback#onLoaded()}.
     * <p>
     * Notification of the success or failure of this request is dependent
     * on implementation.
     */
    public abstract void show(Activity activity);

    /**
     * Not read or written by this class; subclasses keep their own state.
     */
    public int showCount;

    /**
     * May be null; subclasses check it before each call, and events are dropped while it is.
     */
    public AdCallback callback;
}
