// Stand-in for the mediation SDK's clock.
package com.bytedance.msdk.helper;

public class TimeUtils {
    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }
}
