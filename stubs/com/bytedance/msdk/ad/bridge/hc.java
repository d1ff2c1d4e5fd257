// Stand-in for the ad mediation SDK's hc: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.ad.bridge;

public class hc {
    public java.lang.Object hc_2;
    public hc(com.bytedance.msdk.b.d.hc p0) {}
    public hc() {}
    public org.json.JSONArray d(com.bytedance.msdk.api.d_2 p0) { return null; }
    public static void hc(android.content.Context p0, com.bytedance.msdk.b.an.hc.hc p1, com.bytedance.msdk.api.d.hc p2, java.util.Map<java.lang.String, java.lang.Object> p3) {}
}
