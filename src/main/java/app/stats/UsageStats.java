package app.stats;

import java.util.Calendar;

/**
 * Counts of one ad position for the current day, on each network: requests (Scan), loads (Out),
 * shows (Right) and clicks (Top).
 */
public final class UsageStats {
    public String positionCode;

    public int googleScanCount;
    public int googleOutCount;
    public int googleRightCount;
    public int googleTopCount;

    public int fbScanCount;
    public int fbOutCount;
    public int fbRightCount;
    public int fbTopCount;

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
            googleScanCount = 0;
            googleOutCount = 0;
            googleRightCount = 0;
            googleTopCount = 0;
            fbScanCount = 0;
            fbOutCount = 0;
            fbRightCount = 0;
            fbTopCount = 0;
            day = today;
        }
    }
}
