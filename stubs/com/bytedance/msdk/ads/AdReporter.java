// Stand-in for the ad mediation SDK's AdReporter: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.ads;

public class AdReporter {
    public static void reportInit(boolean p0) {}
}
