// Stand-in for the ad SDK's CacheLimits: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.cache.impl.util;

public class CacheLimits {
    public static long getLimit(int p0, android.content.Context p1, com.bytedance.sdk.component.cache.api.CacheRequest p2) { return 0; }
}
