// Stand-in for the ad mediation SDK's u: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api;

public class u {
    public static float b(android.content.Context p0, float p1) { return 0; }
    public static double d(android.view.View p0) { return 0; }
}
