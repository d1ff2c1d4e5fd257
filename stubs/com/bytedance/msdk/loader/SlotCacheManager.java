// Stand-in for the ad mediation SDK's SlotCacheManager: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.loader;

public class SlotCacheManager {
    public static java.lang.Object stringCache;
    public static void persistStringCache() {}
}
