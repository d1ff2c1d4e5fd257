// Stand-in for the ad SDK's ZeusLogger: called members only, plain values (no ad, no fill).
package com.bytedance.pangle.log;

public class ZeusLogger {
    public static double d(java.lang.String p0, java.lang.String p1) { return 0; }
    public static void errReport(java.lang.String p0, java.lang.String p1) {}
    public static void errReport(java.lang.String p0, java.lang.String p1, java.lang.Throwable p2) {}
    public static void i(java.lang.String p0, java.lang.String p1) {}
    public static boolean isDebug() { return false; }
    public static void w(java.lang.String p0, java.lang.String p1) {}
    public static void w(java.lang.String p0, java.lang.String p1, java.lang.Throwable p2) {}
}
