package app.download.core;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.SystemClock;

/**
 * A class to measure elapsed time in milliseconds, based on
 * {@link SystemClock#elapsedRealtimeNanos()}.
 */
public final class ElapsedTimer {
    public static final double NANOS_TO_MILLIS = 1.0 / Math.pow(10, 6);

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static long nanoTime() {
        return SystemClock.elapsedRealtimeNanos();
    }

    /** Returns the time that has elapsed since the given marker is obtained. */
    public static double elapsedMillis(long marker) {
        return (SystemClock.elapsedRealtimeNanos() - marker) * NANOS_TO_MILLIS;
    }

}
