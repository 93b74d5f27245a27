package app.stats;

/**
 * Daily caps per ad position. Control.init replaces them with the non-zero values of the control
 * config.
 */
public final class CountLimits {
    // Google shows and clicks
    public static int maxInScan = 10;
    public static int maxOutScan = 3;
    // Facebook shows and clicks
    public static int maxTopScan = 10;
    public static int maxRightScan = 3;
    // min_time_alert and max_time_alert of the control config
    public static int minInScan = 5;
    public static int minOutScan = 10;
}
