// Stand-in for the ad mediation SDK's AdCacheManager: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.ad.cache;

public class AdCacheManager {
    public static boolean getInstance() { return false; }
}
