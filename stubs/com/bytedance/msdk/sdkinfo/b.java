// Stand-in for the ad mediation SDK's b: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.sdkinfo;

public class b {
    public com.bytedance.msdk.api.c.d.b.d an_3;
    public com.bytedance.msdk.api.c.d.hc_2 b_3;
    public com.bytedance.msdk.api.c.d.h.hc d_4;
    public com.bytedance.msdk.api.c.d.h.gb hc_3;
    public java.lang.Integer an() { return null; }
    public static void b() {}
    public static int c() { return 0; }
    public void cb() {}
    public static void d() {}
    public static com.bytedance.sdk.openadsdk.w.b.hc.h d(android.app.Activity p0) { return null; }
    public static void d(android.app.Activity p0, android.view.ViewGroup p1, java.util.List<android.view.View> p2, java.util.List<android.view.View> p3, java.util.List<android.view.View> p4, com.bytedance.msdk.api.c.d.h.tc p5, java.util.List<android.view.View> p6) {}
    public static void d(android.app.Activity p0, com.bytedance.sdk.openadsdk.jh.d.hc.d.d p1) {}
    public static void d(android.app.Activity p0, java.lang.Object p1, java.lang.String p2) {}
    public static void d(android.view.ViewGroup p0) {}
    public static void d(java.util.Map<java.lang.String, java.lang.Object> p0) {}
    public com.bytedance.msdk.api.c.d.b.d e() { return null; }
    public com.bytedance.msdk.api.c.d.h.u gb() { return null; }
    public java.lang.String h() { return null; }
    public static void hc() {}
    public static void hc(java.util.Map<java.lang.String, java.lang.Object> p0) {}
    public boolean jh() { return false; }
    public com.bytedance.msdk.api.c.d.hc_2 k() { return null; }
    public java.lang.String kb() { return null; }
    public void mk() {}
    public com.bytedance.msdk.api.c.d.h.hc mq() { return null; }
    public com.bytedance.sdk.openadsdk.jh.d.hc.d.d rf() { return null; }
    public android.view.View tc() { return null; }
    public android.view.View tt() { return null; }
    public boolean u() { return false; }
    public com.bytedance.msdk.api.c.d.h.gb uo() { return null; }
    public void w() {}
    public void yo() {}
}
