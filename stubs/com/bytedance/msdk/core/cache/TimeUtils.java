// Stand-in for the mediation SDK's log time format: a time in milliseconds as a local date and time.
package com.bytedance.msdk.core.cache;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    public static String formatTime(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(timeMillis));
    }

    // The time at which an interval that starts now ends.
    public static long toMillis(long intervalMillis) {
        return System.currentTimeMillis() + Math.max(0L, intervalMillis);
    }
}
