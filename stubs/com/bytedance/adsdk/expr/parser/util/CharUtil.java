// Stand-in for the ad SDK's CharUtil: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.expr.parser.util;

public class CharUtil {
    public static boolean isDigit(char p0) { return false; }
    public static boolean isDigit(java.lang.Object p0) { return false; }
    public static boolean isOperatorChar(java.lang.Object p0) { return false; }
}
