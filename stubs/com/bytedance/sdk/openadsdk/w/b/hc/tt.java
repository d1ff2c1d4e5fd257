// Stand-in for the ad SDK's tt: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.w.b.hc;

public class tt {
    public java.lang.String an() { return null; }
    public int b() { return 0; }
    public int c() { return 0; }
    public java.lang.Object cb() { return null; }
    public java.lang.CharSequence d() { return null; }
    public com.bytedance.sdk.openadsdk.w.b.hc.h d(android.app.Activity p0) { return null; }
    public com.bytedance.sdk.openadsdk.w.b.hc.h d(android.app.Dialog p0, java.lang.Integer[] p1) { return null; }
    public org.json.JSONArray d(android.graphics.Bitmap p0, int p1) { return null; }
    public org.json.JSONArray d(boolean p0) { return null; }
    public org.json.JSONArray d(com.bytedance.sdk.openadsdk.w.b.d.b p0) { return null; }
    public org.json.JSONArray d(java.lang.String p0) { return null; }
    public java.util.Map<java.lang.String, java.lang.Object> de() { return null; }
    public java.lang.Object e() { return null; }
    public java.lang.Object gb() { return null; }
    public java.lang.Object h() { return null; }
    public java.lang.Object hc() { return null; }
    public void hc(android.app.Activity p0) {}
    public void hc(android.app.Dialog p0, java.lang.Integer[] p1) {}
    public boolean jh() { return false; }
    public java.lang.Object k() { return null; }
    public java.lang.String mk() { return null; }
    public com.bytedance.sdk.openadsdk.w.b.hc.b rf() { return null; }
    public android.view.View sy() { return null; }
    public java.lang.Object tc() { return null; }
    public java.lang.Object tt() { return null; }
    public com.bytedance.sdk.openadsdk.w.b.hc.mq u() { return null; }
    public java.lang.Object uo() { return null; }
    public java.lang.Object w() { return null; }
    public com.bytedance.sdk.openadsdk.w.b.hc.c yo() { return null; }
}
