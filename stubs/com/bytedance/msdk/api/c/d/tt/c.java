// Stand-in for the ad mediation SDK's c: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api.c.d.tt;

public class c {
    public static void b() {}
    public static void d() {}
    public android.app.Activity getActivity() { return null; }
    public static void hc() {}
}
