// Stand-in for the ad mediation SDK's HashUtils: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.helper;

public class HashUtils {
    public static java.lang.Object hash(java.lang.String p0) { return null; }
}
