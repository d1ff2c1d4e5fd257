// Stand-in for the ad SDK's CacheConfig: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.image.core.cache;

public class CacheConfig {
}
