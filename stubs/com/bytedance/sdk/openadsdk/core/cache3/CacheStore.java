// Stand-in for the ad SDK's CacheStore: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.cache3;

public class CacheStore {
}
