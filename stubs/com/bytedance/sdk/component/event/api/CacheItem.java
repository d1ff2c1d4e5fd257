// Stand-in for the ad SDK's CacheItem: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.event.api;

public class CacheItem {
}
