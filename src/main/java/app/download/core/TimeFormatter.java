/*
 * Formats timestamps and durations as text.
 */
package app.download.core;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeFormatter {

    static {
        new ThreadLocal<>();
        new ThreadLocal<>();
        new SimpleDateFormat(StringHelper.getString(""), Locale.CHINA);
    }

    public static String format(long timeMillis) {
        // A new SimpleDateFormat is made on each call, so no formatter state is shared between
        // threads.
        return new SimpleDateFormat(StringHelper.getString(""), Locale.CHINA).format(new java.util.Date(timeMillis));
    }

    /**
     * Splits the seconds into hours, minutes and seconds. For 3725: hours is 1, the remainder is
     * 125, minutes is 2 and seconds is 5. Hours are written only when above 0, and minutes and
     * seconds below 10 are given a prefix string first.
     */
    public static String formatDuration(long durationSeconds) {
        int hours = (int) (durationSeconds / 3600);
        final long remainder = durationSeconds - (hours * 3600);
        final int minutes = (int) (remainder / 60);
        final int seconds = (int) (remainder - (minutes * 60));
        StringBuilder sb = new StringBuilder();
        if (hours > 0) {
            sb.append(hours);
            sb.append(StringHelper.getString(""));
        }
        if (minutes < 10) {
            sb.append(StringHelper.getString(""));
        }
        sb.append(minutes);
        sb.append(StringHelper.getString(""));
        if (seconds < 10) {
            sb.append(StringHelper.getString(""));
        }
        sb.append(seconds);
        return sb.toString();
    }
}
