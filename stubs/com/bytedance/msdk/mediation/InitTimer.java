// Stand-in for the ad mediation SDK's InitTimer: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.mediation;

public class InitTimer {
    public static int getInitStartTime() { return 0; }
}
