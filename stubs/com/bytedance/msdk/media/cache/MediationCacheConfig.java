// Stand-in for the ad mediation SDK's MediationCacheConfig: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.media.cache;

public class MediationCacheConfig {
    public static void restoreSlotCache(org.json.JSONObject p0) {}
}
