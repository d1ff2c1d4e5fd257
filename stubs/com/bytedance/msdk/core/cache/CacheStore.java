// Stand-in for the ad SDK's CacheStore: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.cache;

public class CacheStore {
}
