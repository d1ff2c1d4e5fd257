// Stand-in for the ad mediation SDK's hc_2: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.ad.loader;

public class hc_2 {
    public com.bytedance.msdk.ad.loader.hc_2.Bc0 bc0;
    public hc_2(com.bytedance.msdk.b.d.hc p0) {}
    public hc_2() {}
    public Object applyFunction(int p0, com.bykv.vk.openvk.api.proto.PluginValueSet p1, java.lang.Class<Object> p2) { return null; }
    public static java.lang.String d(android.app.Activity p0, android.view.ViewGroup p1, java.util.List<android.view.View> p2, java.util.List<android.view.View> p3, java.util.List<android.view.View> p4, com.bytedance.msdk.api.c.d.h.tc p5, java.util.List<android.view.View> p6) { return null; }
    public static void d(com.bytedance.msdk.hc.b p0) {}
    public static java.lang.String d(java.lang.String p0) { return null; }
    public static void d(java.util.List<com.bytedance.msdk.hc.b> p0) {}
    public static void hc(android.content.Context p0, com.bytedance.msdk.b.an.hc.hc p1, com.bytedance.msdk.api.d.hc p2, java.util.Map<java.lang.String, java.lang.Object> p3) {}
    public static class Bc0 {
        public java.lang.Object a(java.lang.String p0) { return null; }
    }
}
