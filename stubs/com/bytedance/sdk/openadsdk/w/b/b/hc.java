// Stand-in for the ad SDK's hc: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.w.b.b;

public class hc {
    public hc(java.lang.Object p0) {}
    public hc() {}
    public static boolean mk() { return false; }
    public static class d {
        public d(com.bytedance.sdk.openadsdk.w.b.b.hc p0) {}
        public d() {}
        public static long an(int p0) { return 0; }
        public static long an(java.lang.Object p0) { return 0; }
        public static com.bytedance.sdk.openadsdk.mediation.init.d.hc.d.d b(java.lang.String p0) { return null; }
        public static void c(java.lang.String p0) {}
        public static com.bytedance.sdk.openadsdk.mediation.ad.d.hc.d.b d() { return null; }
        public static com.bytedance.sdk.openadsdk.mediation.ad.d.hc.d.b d(float p0) { return null; }
        public static com.bytedance.sdk.component.hc.d.cb d(int p0) { return null; }
        public static void d(int[] p0) {}
        public static com.bytedance.sdk.component.hc.d.cb d(java.lang.String p0) { return null; }
        public static com.bytedance.sdk.openadsdk.mediation.init.d.hc.d.d gb(java.lang.String p0) { return null; }
        public static void h(int p0) {}
        public static void h(java.lang.String p0) {}
        public static void tt(java.lang.String p0) {}
        public void u(int p0) {}
    }
}
