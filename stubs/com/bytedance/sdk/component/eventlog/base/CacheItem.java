// Stand-in for the ad SDK's CacheItem: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.eventlog.base;

public interface CacheItem {
    default java.lang.Object getId() { return null; }
    default java.lang.Object getJson() { return null; }
    default java.lang.Object getLevel() { return null; }
    default java.lang.Object getType() { return null; }
}
