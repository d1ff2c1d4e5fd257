// Stand-in for the ad SDK's mq: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.utils;

public class mq {
    public static double b(java.lang.String p0, java.lang.String p1, java.lang.Throwable p2) { return 0; }
    public static double b(java.lang.String p0, org.json.JSONException p1) { return 0; }
    public static double b(java.lang.String p0, org.json.JSONException p1, java.lang.Object p2) { return 0; }
    public static void c(java.lang.String p0, java.lang.String p1) {}
    public static java.lang.CharSequence d(java.lang.ArrayIndexOutOfBoundsException p0) { return null; }
    public static java.lang.CharSequence d(java.lang.Exception p0) { return null; }
    public static java.lang.CharSequence d(java.lang.InterruptedException p0) { return null; }
    public static java.lang.CharSequence d(java.lang.String p0, java.lang.String p1) { return null; }
    public static java.lang.CharSequence d(java.lang.String p0, java.lang.String p1, java.lang.Throwable p2) { return null; }
    public static java.lang.CharSequence d(java.lang.Throwable p0) { return null; }
    public static java.lang.CharSequence d(org.json.JSONException p0) { return null; }
    public static double hc(java.lang.String p0) { return 0; }
    public static double hc(java.lang.String p0, java.lang.Exception p1) { return 0; }
    public static double hc(java.lang.String p0, java.lang.String p1) { return 0; }
    public static double hc(java.lang.String p0, java.lang.String p1, java.lang.Throwable p2) { return 0; }
}
