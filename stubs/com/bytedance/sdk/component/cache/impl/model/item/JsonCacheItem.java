// Stand-in for the ad SDK's JsonCacheItem: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.cache.impl.model.item;

public class JsonCacheItem {
}
