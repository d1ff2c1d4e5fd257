// Stand-in for the ad mediation SDK's d_2: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.an;

public class d_2 {
    public static boolean d(java.lang.String p0, java.lang.String p1) { return false; }
    public static boolean hc(java.lang.String p0, java.lang.String p1) { return false; }
}
