// Stand-in for the ad mediation SDK's AdRequestHelper: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.adapter2;

public class AdRequestHelper {
    public static boolean isVersionNewer(java.lang.String p0) { return false; }
    public static double toDouble(java.lang.Object p0) { return 0; }
}
