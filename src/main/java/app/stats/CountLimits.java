package app.stats;

/**
 * Daily caps per ad position. Control.init replaces them with the non-zero values of the control
 * config.
 */
public final class CountLimits {
    // Google shows and clicks
    public static int maxGoogleShows = 10;
    public static int maxGoogleClicks = 3;
    // Facebook shows and clicks
    public static int maxFbShows = 10;
    public static int maxFbClicks = 3;
    // min_time_alert and max_time_alert of the control config
    public static int minTimeAlert = 5;
    public static int maxTimeAlert = 10;
}
