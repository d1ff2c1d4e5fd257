// Stand-in for the ad SDK's CacheStore: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.component.splash.cache;

public class CacheStore {
}
