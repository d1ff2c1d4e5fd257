// Stand-in for the ad SDK's NumberParser: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.ugeno.parse;

public class NumberParser {
    public static double parseDouble(java.lang.String p0, double p1) { return 0; }
    public static java.lang.Object parseFloat(java.lang.String p0, float p1) { return null; }
    public static int parseFloat(java.lang.String p0, int p1) { return 0; }
    public static java.lang.Object parseInt(java.lang.String p0, int p1) { return null; }
    public static java.lang.Object parseLong(java.lang.String p0, long p1) { return null; }
}
