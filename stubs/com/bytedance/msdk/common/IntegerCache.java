// Stand-in for the ad mediation SDK's IntegerCache: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.common;

public class IntegerCache {
    public static java.lang.String valueOf(int p0) { return null; }
}
