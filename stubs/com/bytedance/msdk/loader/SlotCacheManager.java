// Stand-in for the mediation SDK's slot cache: which slot each ad-network key belongs to, in memory; nothing is kept
// across starts, and no bidder is on top without a cache.
package com.bytedance.msdk.loader;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SlotCacheManager {
    public static final Map<String, String> stringCache = new ConcurrentHashMap<>();

    public static void persistStringCache() {
    }

    public static boolean isTopBidder(String adUnitId, String adnKey) {
        return false;
    }
}
