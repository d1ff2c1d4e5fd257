// Stand-in for the ad mediation SDK's ThreadRunner: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.support;

public class ThreadRunner {
    public static boolean isNetworkAvailable(android.content.Context p0) { return false; }
}
