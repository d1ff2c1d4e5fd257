// Stand-in for the ad SDK's splash cache record: the ad address, the slot id, how it came in and how often it was used.
package com.bytedance.sdk.openadsdk.core.component.splash.cache;

public class CacheEntry {
    public final String value;
    public final int type;
    public final String id;
    public int count = 1;

    public CacheEntry(String value, int type, String id) {
        this.value = value;
        this.type = type;
        this.id = id;
    }
}
