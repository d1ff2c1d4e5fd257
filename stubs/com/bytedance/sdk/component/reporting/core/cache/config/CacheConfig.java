// Stand-in for the ad SDK's CacheConfig: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.reporting.core.cache.config;

public class CacheConfig {
    public static java.lang.Object create(int p0, int p1, long p2) { return null; }
}
