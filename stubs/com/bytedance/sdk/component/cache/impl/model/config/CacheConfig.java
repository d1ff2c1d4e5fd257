// Stand-in for the ad SDK's CacheConfig: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.cache.impl.model.config;

public class CacheConfig {
    public static java.lang.Object getDefault() { return null; }
    public java.lang.Object getLimitType() { return null; }
}
