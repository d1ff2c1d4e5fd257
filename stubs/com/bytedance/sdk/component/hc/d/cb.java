// Stand-in for the ad SDK's cb: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.hc.d;

public class cb {
    public static com.bytedance.sdk.component.hc.d.w an() { return null; }
    public static ms.bz.bd.c.Pgl.s1 b() { return null; }
    public static com.bytedance.sdk.openadsdk.mediation.ad.d.hc.d.b d(com.bytedance.sdk.openadsdk.core.settings2.dc p0, com.bytedance.sdk.openadsdk.core.live.d.b p1, java.lang.String p2) { return null; }
    public static com.bytedance.sdk.openadsdk.mediation.ad.d.hc.d.b d(com.bytedance.sdk.openadsdk.mediation.ad.d.hc.d.b p0) { return null; }
    public static com.bytedance.sdk.openadsdk.mediation.ad.d.hc.d.b d(java.lang.String p0, int p1) { return null; }
    public static com.bytedance.sdk.openadsdk.mediation.ad.d.hc.d.b d(java.lang.String p0, java.lang.String p1) { return null; }
    public static com.bytedance.sdk.openadsdk.mediation.ad.d.hc.d.b d(java.lang.String p0, java.lang.Throwable p1) { return null; }
    public static com.bytedance.sdk.openadsdk.mediation.ad.d.hc.d.b d(java.lang.String p0, org.json.JSONObject p1, java.lang.Throwable p2) { return null; }
    public static com.bytedance.sdk.openadsdk.mediation.ad.d.hc.d.b d(org.json.JSONArray p0) { return null; }
    public java.lang.Object hc() { return null; }
    public java.lang.Object hc(com.bytedance.sdk.openadsdk.mq.d.d p0, java.lang.String p1) { return null; }
    public java.lang.Object optLong(java.lang.String p0) { return null; }
    public void postDelayed(java.lang.Runnable p0, int p1) {}
    public void postDelayed(java.lang.Runnable p0, long p1) {}
    public boolean u() { return false; }
}
