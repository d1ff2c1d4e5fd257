// Stand-in for the ad SDK's CacheConfig: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.cache.impl.config.limit;

public class CacheConfig {
    public int getLimit() { return 0; }
    public int getSize() { return 0; }
}
