// Stand-in for the ad SDK's b: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.mediation.ad.d.hc.d;

public class b {
    public String b() { return null; }
    public String c() { return null; }
    public int cj() { return 0; }
    public String d() { return null; }
    public static com.bytedance.sdk.component.hc.d.cb d(com.bytedance.sdk.openadsdk.w.b.b.hc p0, com.bytedance.sdk.openadsdk.core.settings2.tr p1, int p2, com.bytedance.sdk.openadsdk.core.he_2.hc p3) { return null; }
    public static com.bytedance.sdk.component.hc.d.cb d(int p0, java.util.List p1, int p2) { return null; }
    public static com.bytedance.sdk.component.hc.d.cb d(java.lang.String p0) { return null; }
    public static com.bytedance.sdk.component.hc.d.cb d(java.lang.String p0, java.lang.String p1, java.lang.String p2) { return null; }
    public static void d(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.String p4, java.lang.String p5, com.bytedance.sdk.component.adexpress.cache.h.d p6) {}
    public java.util.function.Function h() { return null; }
    public String hc() { return null; }
    public com.bytedance.sdk.openadsdk.mediation.init.d.hc.d.d jh() { return null; }
    public int ra() { return 0; }
    public int to() { return 0; }
    public java.lang.Object tt() { return null; }
}
