// Stand-in for the ad SDK's CacheEntry: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.tracker.impl.retry;

public class CacheEntry {
    public CacheEntry(java.lang.String p0, java.lang.String p1, boolean p2, int p3, org.json.JSONObject p4, int p5) {}
    public CacheEntry() {}
    public org.json.JSONObject getArgs() { return null; }
    public void getId() {}
    public java.lang.Object getRetryCount() { return null; }
    public java.lang.Object getUrl() { return null; }
    public boolean shouldRandomize() { return false; }
}
