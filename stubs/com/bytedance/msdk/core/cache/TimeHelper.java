// Stand-in for the ad mediation SDK's TimeHelper: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.cache;

public class TimeHelper {
    public static java.lang.Object format(long p0) { return null; }
}
