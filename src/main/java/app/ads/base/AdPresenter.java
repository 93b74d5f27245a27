package app.ads.base;

import android.app.Activity;

/**
 * The base presenter for ad providers.
 */
public abstract class AdPresenter {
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
     * Not read or written by this class.
     */
    public int showCount;

    public AdCallback callback;

    /**
     * Presenters that wrap an AdShower override this to store the callback on the wrapped ad,
     * leaving this field null.
     */
    public void setCallback(AdCallback callback) {
        this.callback = callback;
    }
}
