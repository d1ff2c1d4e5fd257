// Stand-in for the ad mediation SDK's IntArrays: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.stats;

public class IntArrays {
    public static java.lang.String join(int[] p0) { return null; }
}
