// Stand-in for the ad mediation SDK's ReportDispatcher: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.ads;

public class ReportDispatcher {
    public static void dispatch() {}
}
