package app.ads;

import app.tunnel.core.data.ServerInfo;

/**
 * State shared by the connect, success and report screens.
 */
public final class AdConfig {
    /**
     * The server of the current connection; null until one is connected.
     */
    public static ServerInfo connectedServer;
    /**
     * Set while the app switches to another server: the disconnect runs at once and a DISABLED
     * state reconnects.
     */
    public static boolean isSwitchingServer;
    /**
     * Whether the last state shown on the home screen was CONNECTED.
     */
    public static boolean isConnected;
    /**
     * Start time of the last connection (report screen), and of the current one (success screen:
     * back to -1 when the connection ends); -1 when none is recorded.
     */
    public static long lastConnectTime = -1;
    public static long connectedSince = -1;
    /**
     * User timeout of a connection in seconds from the control config; 0 means the default.
     */
    public static int userTimeout;
}
