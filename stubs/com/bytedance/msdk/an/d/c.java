// Stand-in for the ad mediation SDK's c: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.an.d;

public class c {
    public c(java.lang.Object p0) {}
    public c(com.bytedance.msdk.api.c.mk p0) {}
    public c() {}
    public static java.lang.String b() { return null; }
    public static java.util.Map<java.lang.String, java.lang.Object> d() { return null; }
    public com.bytedance.msdk.core.tc.d h() { return null; }
    public static java.lang.String hc() { return null; }
}
