// Stand-in for the ad mediation SDK's d_2: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.b.b.hc;

public interface d_2 {
    com.bytedance.msdk.b.b.hc.d_2.Hc_2 hc_2 = null;
    java.lang.Object j = null;
    com.bytedance.msdk.b.b.hc.d_2.K k = null;
    com.bytedance.msdk.b.b.hc.d_2.Rf rf = null;
    java.lang.Object s = null;
    static void d(com.bytedance.msdk.api.d_2 p0) {}
    static void d(com.bytedance.msdk.b.b.hc.d_2.d p0) {}
    static void d(com.bytedance.msdk.hc.b p0, java.lang.String p1) {}
    static void d(java.util.List<com.bytedance.msdk.hc.b> p0) {}
    static void d(java.util.List<com.bytedance.msdk.hc.b> p0, com.bytedance.msdk.api.d_2 p1) {}
    public static class Hc_2 {
        public java.lang.Object getContext() { return null; }
    }
    public static class K {
        public int b(android.content.Context p0) { return 0; }
        public java.lang.CharSequence d() { return null; }
    }
    public static class Rf {
        public java.lang.String hc() { return null; }
    }
    public static class d {
    }
}
