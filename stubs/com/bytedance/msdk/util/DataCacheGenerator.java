// Stand-in for the ad mediation SDK's DataCacheGenerator: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.util;

public class DataCacheGenerator {
    public static java.lang.Object generate() { return null; }
}
