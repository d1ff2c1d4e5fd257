// Stand-in for the ad mediation SDK's TimeUtils: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.cache;

public class TimeUtils {
    public static java.lang.String formatTime(long p0) { return null; }
}
