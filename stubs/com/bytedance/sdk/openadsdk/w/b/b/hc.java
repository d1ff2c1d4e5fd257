// Stand-in for the ad SDK's ad slot (obfuscated name): the settings of an ad request, set through its builder d, which keeps none of them.
package com.bytedance.sdk.openadsdk.w.b.b;

public class hc extends com.bytedance.sdk.openadsdk.mediation.ad.d.hc.d.b {
    public hc(java.lang.Object p0) {}
    public hc() {}
    public static boolean mk() { return false; }
    public static class d {
        private final com.bytedance.sdk.openadsdk.w.b.b.hc slot;
        public d(com.bytedance.sdk.openadsdk.w.b.b.hc p0) { slot = p0 != null ? p0 : new com.bytedance.sdk.openadsdk.w.b.b.hc(); }
        public d() { this(null); }
        public com.bytedance.sdk.openadsdk.w.b.b.hc d() { return slot; }
        public d d(float p0) { return this; }
        public d hc(float p0) { return this; }
        public d an(int p0) { return this; }
        public d b(int p0) { return this; }
        public d b(java.lang.String p0) { return this; }
        public d c(java.lang.String p0) { return this; }
        public d d(int p0) { return this; }
        public d d(int[] p0) { return this; }
        public d d(java.lang.String p0) { return this; }
        public d gb(java.lang.String p0) { return this; }
        public d h(int p0) { return this; }
        public d h(java.lang.String p0) { return this; }
        public d hc(int p0) { return this; }
        public d hc(java.lang.String p0) { return this; }
        public d tt(java.lang.String p0) { return this; }
        public d u(int p0) { return this; }
        public d u(java.lang.String p0) { return this; }
        public d tc(java.lang.String p0) { return this; }
        public d gb(int p0) { return this; }
    }
}
