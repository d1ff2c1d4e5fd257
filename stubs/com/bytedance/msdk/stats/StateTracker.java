// Stand-in for the ad mediation SDK's StateTracker: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.stats;

public class StateTracker {
    public static java.lang.Object snapshot() { return null; }
}
