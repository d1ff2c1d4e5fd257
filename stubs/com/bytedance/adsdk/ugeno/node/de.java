// Stand-in for the ad SDK's de: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.ugeno.node;

public interface de {
    java.lang.Object hc_3 = null;
    com.bytedance.adsdk.ugeno.node.de.Tc_2 tc_2 = null;
    java.lang.Object tc_3 = null;
    static void b() {}
    static void c() {}
    static void d() {}
    static void d(boolean p0) {}
    static void d(com.bytedance.adsdk.ugeno.node.sy p0) {}
    static boolean d(java.lang.Object[] p0) { return false; }
    static void d(org.json.JSONObject p0) {}
    static void hc() {}
    default void u() {}
    public static class Tc_2 {
        public java.lang.Object w() { return null; }
    }
}
