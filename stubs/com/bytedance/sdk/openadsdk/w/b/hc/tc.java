// Stand-in for the ad SDK's tc: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.w.b.hc;

public class tc {
    public boolean an() { return false; }
    public java.lang.Object b() { return null; }
    public java.lang.Object c() { return null; }
    public java.lang.Object cb() { return null; }
    public java.lang.CharSequence d() { return null; }
    public com.bytedance.sdk.openadsdk.w.b.hc.h d(android.app.Activity p0) { return null; }
    public com.bytedance.sdk.openadsdk.w.b.hc.h d(android.app.Dialog p0, java.lang.Integer[] p1) { return null; }
    public double d(com.bytedance.sdk.openadsdk.w.b.d.b p0) { return 0; }
    public double d(java.lang.String p0) { return 0; }
    public java.util.Map<java.lang.String, java.lang.Object> de() { return null; }
    public java.lang.Object e() { return null; }
    public java.lang.Object gb() { return null; }
    public java.lang.Object h() { return null; }
    public boolean hc() { return false; }
    public double hc(android.app.Activity p0) { return 0; }
    public double hc(android.app.Dialog p0, java.lang.Integer[] p1) { return 0; }
    public boolean jh() { return false; }
    public java.lang.Object k() { return null; }
    public java.lang.Object mk() { return null; }
    public void np() {}
    public com.bytedance.sdk.openadsdk.w.b.hc.b rf() { return null; }
    public android.view.View sy() { return null; }
    public java.lang.Object tc() { return null; }
    public java.lang.Object tt() { return null; }
    public java.lang.CharSequence u() { return null; }
    public java.lang.Object uo() { return null; }
    public void v() {}
    public java.lang.Object w() { return null; }
    public com.bytedance.sdk.openadsdk.w.b.hc.c yo() { return null; }
}
