// Stand-in for the ad SDK's u: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.j;

public interface u {
    java.lang.Object an = null;
    java.lang.Object b_2 = null;
    java.lang.Object ba = null;
    java.lang.Object ba_2 = null;
    java.lang.Object bc = null;
    java.lang.CharSequence d = null;
    java.lang.Object d_2 = null;
    java.lang.Object fs = null;
    java.lang.Object h = null;
    java.lang.Object hc = null;
    java.lang.Object hc_2 = null;
    java.lang.Object he = null;
    java.lang.Object j = null;
    java.lang.Object k = null;
    java.lang.Object l = null;
    java.lang.Object rf = null;
    java.lang.Object s = null;
    com.bytedance.sdk.openadsdk.core.j.u.S_2 s_2 = null;
    java.lang.Object sy = null;
    java.lang.Object t = null;
    java.lang.Object tc_2 = null;
    java.lang.Object us = null;
    com.bytedance.sdk.openadsdk.core.j.u.V_2 v_2 = null;
    com.bytedance.sdk.openadsdk.core.j.u.Vv vv = null;
    java.lang.Object yi = null;
    java.lang.Object z = null;
    static void d() {}
    static void d(org.json.JSONObject p0) {}
    static void hc(org.json.JSONObject p0) {}
    public static class S_2 {
        public int hc;
    }
    public static class V_2 {
        public com.bytedance.sdk.openadsdk.core.he_2<com.bytedance.sdk.openadsdk.core.uo.d> d() { return null; }
        public java.lang.Object getContext() { return null; }
    }
    public static class Vv {
        public void d(android.content.Context p0, java.lang.String p1, int p2) {}
    }
}
