// Stand-in for the ad SDK's k: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.w.b.hc;

public class k {
    public com.bytedance.sdk.openadsdk.w.b.hc.c an() { return null; }
    public java.lang.Object b() { return null; }
    public void c() {}
    public java.lang.CharSequence d() { return null; }
    public com.bytedance.sdk.openadsdk.w.b.hc.h d(android.app.Activity p0) { return null; }
    public double d(android.app.Dialog p0, java.lang.Integer[] p1) { return 0; }
    public org.json.JSONArray d(boolean p0) { return null; }
    public double d(com.bytedance.sdk.openadsdk.w.b.d.b p0) { return 0; }
    public double d(int p0) { return 0; }
    public double d(java.lang.String p0) { return 0; }
    public java.util.Map<java.lang.String, java.lang.Object> gb() { return null; }
    public java.lang.Object hc() { return null; }
    public void u() {}
}
