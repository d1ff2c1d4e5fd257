// Stand-in for the ad mediation SDK's LevelUtils: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.util;

public class LevelUtils {
    public static void sort(java.util.List<java.lang.Integer> p0) {}
}
