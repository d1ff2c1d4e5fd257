// Stand-in for the ad mediation SDK's AdShowPolicy: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.admanager;

public class AdShowPolicy {
    public static boolean isAdActivity(java.lang.String p0) { return false; }
    public static boolean isLimited(java.lang.String p0, int p1, int p2) { return false; }
}
