// Stand-in for the ad SDK's mq: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.utils;

public class mq {
    public static void b(java.lang.String p0, java.lang.String p1, java.lang.Throwable p2) {}
    public static void b(java.lang.String p0, org.json.JSONException p1) {}
    public static void b(java.lang.String p0, org.json.JSONException p1, java.lang.Object p2) {}
    public static void c(java.lang.String p0, java.lang.String p1) {}
    public static java.lang.Object d(java.lang.ArrayIndexOutOfBoundsException p0) { return null; }
    public static java.lang.Object d(java.lang.Exception p0) { return null; }
    public static java.lang.Object d(java.lang.InterruptedException p0) { return null; }
    public static java.lang.Object d(java.lang.String p0, java.lang.String p1) { return null; }
    public static java.lang.Object d(java.lang.String p0, java.lang.String p1, java.lang.Throwable p2) { return null; }
    public static java.lang.Object d(java.lang.Throwable p0) { return null; }
    public static java.lang.Object d(org.json.JSONException p0) { return null; }
    public static void hc(java.lang.String p0) {}
    public static void hc(java.lang.String p0, java.lang.Exception p1) {}
    public static void hc(java.lang.String p0, java.lang.String p1) {}
    public static void hc(java.lang.String p0, java.lang.String p1, java.lang.Throwable p2) {}
}
