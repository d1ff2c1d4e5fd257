// Stand-in for the ad SDK's CacheConfig: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.cache.impl.model.config;

public class CacheConfig {
}
