// Stand-in for the ad SDK's JsonCacheItem: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.eventlog.core.cache.json;

public class JsonCacheItem {
}
