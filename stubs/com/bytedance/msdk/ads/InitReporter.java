// Stand-in for the ad mediation SDK's InitReporter: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.ads;

public class InitReporter {
    public static void initialize(android.content.Context p0) {}
}
