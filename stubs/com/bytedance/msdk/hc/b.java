// Stand-in for the ad mediation SDK's b: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.hc;

public class b {
    public java.lang.Object bc0;
    public java.lang.Object gb_3;
    public java.lang.Object h_3;
    public java.lang.String ai() { return null; }
    public java.lang.Integer an() { return null; }
    public void b() {}
    public void b(java.util.HashMap<java.lang.String,java.lang.Object> p0) {}
    public double b(java.util.Map<java.lang.String,java.lang.Object> p0) { return 0; }
    public double bd() { return 0; }
    public int c() { return 0; }
    public void c(java.util.Map<java.lang.String,java.lang.Object> p0) {}
    public boolean cw() { return false; }
    public void d() {}
    public com.bytedance.sdk.openadsdk.w.b.hc.h d(android.app.Activity p0) { return null; }
    public void d(android.app.Activity p0, android.view.ViewGroup p1, java.util.List<android.view.View> p2, java.util.List<android.view.View> p3, java.util.List<android.view.View> p4, com.bytedance.msdk.api.c.d.h.tc p5, java.util.List<android.view.View> p6) {}
    public void d(android.app.Activity p0, com.bytedance.sdk.openadsdk.jh.d.hc.d.d p1) {}
    public void d(android.app.Activity p0, java.lang.Object p1, java.lang.String p2) {}
    public void d(android.app.Dialog p0, java.lang.Integer[] p1) {}
    public com.bytedance.sdk.openadsdk.core.z_2 d(android.content.Context p0) { return null; }
    public void d(android.graphics.Bitmap p0, int p1) {}
    public void d(android.view.ViewGroup p0) {}
    public void d(android.view.ViewGroup p0, android.app.Activity p1) {}
    public void d(android.view.ViewGroup p0, java.util.List<android.view.View> p1, java.util.List<android.view.View> p2, java.util.List<android.view.View> p3, java.util.List<android.view.View> p4, android.view.View p5) {}
    public void d(com.bytedance.sdk.openadsdk.de.d.hc.d.d p0) {}
    public void d(com.bytedance.sdk.openadsdk.he.d.hc.d.b p0) {}
    public void d(com.bytedance.sdk.openadsdk.w.b.d.b p0) {}
    public void d(com.bytedance.sdk.openadsdk.w.b.d.hc p0) {}
    public void d(java.lang.Object p0) {}
    public java.lang.CharSequence d(java.lang.String p0) { return null; }
    public int dr() { return 0; }
    public com.bytedance.msdk.api.c.d.h.u gb() { return null; }
    public java.lang.String h() { return null; }
    public void h(boolean p0) {}
    public void hc() {}
    public void hc(android.app.Activity p0) {}
    public com.bytedance.sdk.openadsdk.w.b.hc.h hc(android.app.Dialog p0, java.lang.Integer[] p1) { return null; }
    public java.util.Map<java.lang.String, java.lang.Object> j() { return null; }
    public boolean jh() { return false; }
    public void m() {}
    public int mg() { return 0; }
    public void mk() {}
    public void mt(java.lang.String p0) {}
    public com.bytedance.sdk.openadsdk.w.b.hc.mq n() { return null; }
    public int pa() { return 0; }
    public void rf(int p0) {}
    public android.view.View tc() { return null; }
    public void tc(boolean p0) {}
    public boolean tr() { return false; }
    public android.view.View tt() { return null; }
    public boolean u() { return false; }
    public android.graphics.Bitmap uq() { return null; }
    public void v(int p0) {}
    public com.bytedance.sdk.openadsdk.w.b.hc.c vg() { return null; }
    public com.bytedance.sdk.openadsdk.w.b.hc.u vs() { return null; }
    public void vv(java.lang.String p0) {}
    public long xi() { return 0; }
    public long yb() { return 0; }
    public void yo() {}
    public void zw(java.lang.String p0) {}
}
