// Stand-in for the ad SDK's PropertyCache, written from its callers (the SDK's own class is not in this project).
package com.bytedance.ads.convert.flat.device;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** System properties read once and kept. */
public final class PropertyCache {
    public static final Map<String, Object> cache = new ConcurrentHashMap<>();
    public static final SystemPropertyReader flag = new SystemPropertyReader();
}
