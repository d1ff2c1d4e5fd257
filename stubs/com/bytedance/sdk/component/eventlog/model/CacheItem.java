// Stand-in for the ad SDK's CacheItem: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.eventlog.model;

public class CacheItem {
    public int getCreateTime() { return 0; }
    public boolean getEnqueueTime() { return false; }
    public java.lang.Object getJson() { return null; }
    public boolean getStatus() { return false; }
    public int getSubType() { return 0; }
    public byte getType() { return 0; }
    public void setCacheTime(long p0) {}
    public void setDeliverTime(long p0) {}
}
