// Stand-in for the ad mediation SDK's cb: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api.c;

public class cb {
    public static void d() {}
}
