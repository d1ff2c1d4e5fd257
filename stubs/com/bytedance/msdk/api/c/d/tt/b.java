// Stand-in for the ad mediation SDK's b: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api.c.d.tt;

public class b {
    public static void d() {}
    public static void d(com.bytedance.msdk.api.d_2 p0) {}
}
