package app.ads;

import app.tunnel.core.data.ServerInfo;

/**
 * State shared by the connect, success and report screens.
 */
public final class AdConfig {
    /**
     * The server of the current connection; null until one is connected.
     */
    public static ServerInfo interstitialAd;
    /**
     * Set while the app switches to another server: the disconnect runs at once and a DISABLED
     * state reconnects.
     */
    public static boolean isShowing;
    /**
     * Whether the last state shown on the home screen was CONNECTED.
     */
    public static boolean isLoaded;
    /**
     * Start time of the current connection (report and success screens), -1 when none is recorded.
     */
    public static long lastLoadTime = -1;
    public static long lastShownTime = -1;
    /**
     * User timeout of a connection in seconds from the control config; 0 means the default.
     */
    public static int threshold;
}
