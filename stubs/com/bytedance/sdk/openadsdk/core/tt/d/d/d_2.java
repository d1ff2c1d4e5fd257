// Stand-in for the ad SDK's d_2: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.tt.d.d;

public interface d_2 {
    com.bytedance.sdk.openadsdk.core.tt.d.d.d_2.Jh jh = null;
    java.lang.Object k = null;
    java.lang.Object s_2 = null;
    java.lang.Object tc = null;
    java.lang.Object tc_2 = null;
    java.lang.Object v_2 = null;
    java.lang.Object vv = null;
    static boolean d(java.util.Map<java.lang.String, java.lang.Object> p0) { return false; }
    public static class Jh {
        public java.lang.Object d(android.content.Context p0, java.lang.String p1) { return null; }
    }
}
