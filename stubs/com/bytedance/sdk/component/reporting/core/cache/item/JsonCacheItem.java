// Stand-in for the ad SDK's JsonCacheItem: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.reporting.core.cache.item;

public class JsonCacheItem {
}
