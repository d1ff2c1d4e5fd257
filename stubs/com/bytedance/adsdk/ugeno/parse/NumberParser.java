// Stand-in for the ad SDK's NumberParser: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.ugeno.parse;

public class NumberParser {
    public static boolean parseBoolean(java.lang.String p0, boolean p1) { return false; }
    public static double parseDouble(java.lang.String p0, double p1) { return 0; }
    public static float parseFloat(java.lang.String p0, float p1) { return 0; }
    public static int parseFloat(java.lang.String p0, int p1) { return 0; }
    public static int parseInt(java.lang.String p0, int p1) { return 0; }
    public static long parseLong(java.lang.String p0, long p1) { return 0; }
}
