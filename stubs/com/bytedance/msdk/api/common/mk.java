// Stand-in for the ad mediation SDK's mk: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api.common;

public class mk {
    public static java.lang.String b() { return null; }
    public static java.lang.String c() { return null; }
    public static int d() { return 0; }
    public static java.lang.String hc() { return null; }
}
