package app.stats;

import java.util.Calendar;

/**
 * Counts of one ad position for the current day, on each network: requests, loads, shows and
 * clicks.
 */
public final class UsageStats {
    public String positionCode;

    public int googleRequestCount;
    public int googleLoadCount;
    public int googleShowCount;
    public int googleClickCount;

    public int fbRequestCount;
    public int fbLoadCount;
    public int fbShowCount;
    public int fbClickCount;

    /**
     * The day of the last count, as year * 1000 + day of year; 0 before the first.
     */
    public int day;

    /**
     * Called before each count and each cap check: on a new day every counter starts again from 0,
     * within the same day the counts are kept.
     */
    public void resetCounts() {
        Calendar calendar = Calendar.getInstance();
        int today = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);
        if (today != day) {
            googleRequestCount = 0;
            googleLoadCount = 0;
            googleShowCount = 0;
            googleClickCount = 0;
            fbRequestCount = 0;
            fbLoadCount = 0;
            fbShowCount = 0;
            fbClickCount = 0;
            day = today;
        }
    }
}
