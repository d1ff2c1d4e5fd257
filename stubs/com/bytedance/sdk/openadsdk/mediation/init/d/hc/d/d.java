// Stand-in for the ad SDK's d: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.mediation.init.d.hc.d;

public class d extends ms.bz.bd.c.Pgl.m0 implements java.util.function.Function {
    public java.lang.Object apply(java.lang.Object p0) { return null; }
    public void add(org.json.JSONArray p0) {}
    public org.json.JSONObject an() { return null; }
    public b b() { return null; }
    public java.util.Map<java.lang.String, java.lang.Object> c() { return null; }
    public void clear() {}
    public java.lang.String d() { return null; }
    public static com.bytedance.sdk.openadsdk.mediation.ad.d.hc.d.b d(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.String p4, java.lang.String p5, com.bytedance.sdk.component.adexpress.cache.h.d p6) { return null; }
    public boolean gb() { return false; }
    public com.bytedance.sdk.openadsdk.w.b.hc.mq get(int p0) { return null; }
    public java.lang.String h() { return null; }
    public boolean hc() { return false; }
    public static android.util.SparseArray hc(java.lang.Runnable p0) { return null; }
    public com.bytedance.sdk.openadsdk.w.b.hc.mq isEmpty() { return null; }
    public static boolean mk() { return false; }
    public android.content.Context size() { return null; }
    public int subList(int p0, int p1) { return 0; }
    public boolean tc() { return false; }
    public boolean tt() { return false; }
    public boolean u() { return false; }
}
