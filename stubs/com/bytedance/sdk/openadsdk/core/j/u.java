// Stand-in for the ad SDK's u: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.j;

public interface u {
    java.lang.Object an = null;
    java.lang.Object b_2 = null;
    java.lang.Object ba = null;
    java.lang.Object ba_2 = null;
    java.lang.Object bc = null;
    java.lang.Object d = null;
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
    java.lang.Object s_2 = null;
    java.lang.Object sy = null;
    java.lang.Object t = null;
    java.lang.Object tc_2 = null;
    java.lang.Object us = null;
    java.lang.Object v_2 = null;
    java.lang.Object vv = null;
    java.lang.Object yi = null;
    java.lang.Object z = null;
    static void d() {}
    static void d(org.json.JSONObject p0) {}
    static void hc(org.json.JSONObject p0) {}
}
