// Stand-in for the ad mediation SDK's CacheManager: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.report.db;

public class CacheManager {
    public static java.lang.Object getInstance(android.content.Context p0) { return null; }
}
