// Stand-in for the ad SDK's CacheItem: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.event.api;

public class CacheItem {
    public java.lang.Object getEventId() { return null; }
    public org.json.JSONObject getEventJson() { return null; }
    public byte getSource() { return 0; }
    public byte getStatus() { return 0; }
}
