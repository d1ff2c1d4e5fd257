// Stand-in for the ad mediation SDK's OrientationHelper: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.utils;

public class OrientationHelper {
    public static boolean isEnabled() { return false; }
}
