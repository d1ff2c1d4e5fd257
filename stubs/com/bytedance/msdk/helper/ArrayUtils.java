// Stand-in for the ad mediation SDK's ArrayUtils: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.helper;

public class ArrayUtils {
    public static java.lang.String join(int[] p0) { return null; }
}
