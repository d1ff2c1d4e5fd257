// Stand-in for the ad mediation SDK's hc: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.hc;

public class hc {
    public static ms.bz.bd.c.Pgl.s1 b() { return null; }
    public static String hc() { return ""; }

    // Whether the SDK logs in debug detail: not set here.
    public static boolean hc;
}
