// Stand-in for the ad mediation SDK's LoadTracker: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.gromore.track;

public class LoadTracker {
    public static java.lang.Object getInstance() { return null; }
}
