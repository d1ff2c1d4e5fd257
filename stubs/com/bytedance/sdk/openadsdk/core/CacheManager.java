// Stand-in for the ad SDK's CacheManager: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core;

public class CacheManager {
}
