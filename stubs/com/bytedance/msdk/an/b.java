// Stand-in for the ad mediation SDK's b: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.an;

public class b {
    public static long d(com.bytedance.msdk.api.c.d_2 p0, android.content.Context p1) { return 0; }
    public static boolean hc() { return false; }
}
