// Stand-in for the ad mediation SDK's TimeUtils: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.helper;

public class TimeUtils {
    public static java.lang.Object getCurrentTime() { return null; }
}
