package app.net.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public final class PingUtil {

    /**
     * Sends one ping through the system ping command and returns the round trip in whole
     * milliseconds, rounded up, so any answer gives at least 1. No answer or any failure gives 0.
     */
    public static int pingLatency(String host) {
        int latency = 0;
        try {
            ProcessBuilder builder = new ProcessBuilder("ping", "-c", "1", "-W", "1", host);
            builder.redirectErrorStream(true);
            Process process = builder.start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                // A reply line reads "... time=0.045 ms".
                int start = line.indexOf("time=");
                int end = line.indexOf(" ms", start);
                if (start >= 0 && end > start) {
                    latency = (int) Math.ceil(Double.parseDouble(line.substring(start + 5, end)));
                }
            }
            reader.close();
            process.waitFor();
        } catch (Exception e) {
            return 0;
        }
        return latency;
    }
}
