// Stand-in for the ad SDK's mq: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.utils;

public class mq {
    public static java.io.File b(java.lang.String p0, java.lang.String p1, java.lang.Throwable p2) { return null; }
    public static java.io.File b(java.lang.String p0, org.json.JSONException p1) { return null; }
    public static java.io.File b(java.lang.String p0, org.json.JSONException p1, java.lang.Object p2) { return null; }
    public static void c(java.lang.String p0, java.lang.String p1) {}
    public static double d(java.lang.ArrayIndexOutOfBoundsException p0) { return 0; }
    public static double d(java.lang.Exception p0) { return 0; }
    public static double d(java.lang.InterruptedException p0) { return 0; }
    public static double d(java.lang.String p0, java.lang.String p1) { return 0; }
    public static double d(java.lang.String p0, java.lang.String p1, java.lang.Throwable p2) { return 0; }
    public static double d(java.lang.Throwable p0) { return 0; }
    public static double d(org.json.JSONException p0) { return 0; }
    public static com.bykv.vk.openvk.api.proto.PluginValueSet hc(java.lang.String p0) { return null; }
    public static com.bykv.vk.openvk.api.proto.PluginValueSet hc(java.lang.String p0, java.lang.Exception p1) { return null; }
    public static com.bykv.vk.openvk.api.proto.PluginValueSet hc(java.lang.String p0, java.lang.String p1) { return null; }
    public static com.bykv.vk.openvk.api.proto.PluginValueSet hc(java.lang.String p0, java.lang.String p1, java.lang.Throwable p2) { return null; }
}
