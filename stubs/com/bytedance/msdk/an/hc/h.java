// Stand-in for the ad mediation SDK's h: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.an.hc;

public class h {
    public static boolean d() { return false; }
    public static boolean hc() { return false; }
}
