package app.ads.base;

/**
 * Callback for {@link AdShower} and {@link AdPresenter}.
 */
public abstract class AdCallback {

    /**
     * Called when the ad is successfully loaded.
     */
    public abstract void onLoaded();

    /**
     * Called when the ad is unable to be loaded.
     *
     * @param reason The reason the ad could not be loaded.
     * @param code   The code of the reason ad could not be loaded.
     */
    public abstract void onError(String reason, Integer code);

    /**
     * Called when the ad is dismissed.
     */
    public abstract void onDismissed();

}
