// Stand-in for the ad SDK's CacheConfigProvider: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.cache.config;

public class CacheConfigProvider {
}
