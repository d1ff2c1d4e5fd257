// Stand-in for the mediation SDK's slot cache settings: the last slot cache table handed in.
package com.bytedance.msdk.media.cache;

import org.json.JSONObject;

public class MediationCacheConfig {
    private static volatile JSONObject slotCache;

    public static void restoreSlotCache(JSONObject table) {
        slotCache = table;
    }

    public static JSONObject getSlotCache() {
        return slotCache;
    }
}
