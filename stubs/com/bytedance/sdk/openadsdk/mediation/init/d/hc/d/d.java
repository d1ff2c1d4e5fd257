// Stand-in for the ad SDK's d: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.mediation.init.d.hc.d;

public class d extends ms.bz.bd.c.Pgl.m0 implements java.util.function.Function {
    public java.lang.Object apply(java.lang.Object p0) { return null; }
    public void add(org.json.JSONArray p0) {}
    public static org.json.JSONObject an() { return null; }
    public static ms.bz.bd.c.Pgl.s1 b() { return null; }
    public static java.util.Map c() { return null; }
    public void clear() {}
    public static com.bytedance.sdk.openadsdk.mediation.ad.d.hc.d.b d() { return null; }
    public static com.bytedance.sdk.openadsdk.mediation.ad.d.hc.d.b d(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.String p4, java.lang.String p5, com.bytedance.sdk.component.adexpress.cache.h.d p6) { return null; }
    public static com.bytedance.sdk.component.gb.d.c gb() { return null; }
    public com.bytedance.sdk.openadsdk.w.b.hc.mq get(int p0) { return null; }
    public static java.lang.String h() { return null; }
    public static android.util.SparseArray hc() { return null; }
    public static android.util.SparseArray hc(java.lang.Runnable p0) { return null; }
    public com.bytedance.sdk.openadsdk.w.b.hc.mq isEmpty() { return null; }
    public static boolean mk() { return false; }
    public android.content.Context size() { return null; }
    public int subList(int p0, int p1) { return 0; }
    public boolean tc() { return false; }
    public static com.bytedance.sdk.openadsdk.w.b.b.b tt() { return null; }
    public static java.util.HashMap u() { return null; }
}
