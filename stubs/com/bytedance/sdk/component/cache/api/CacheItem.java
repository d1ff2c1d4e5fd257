// Stand-in for the ad SDK's CacheItem: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.cache.api;

public class CacheItem {
    public java.lang.Object getData() { return null; }
    public long getId() { return 0; }
    public java.lang.String getKey() { return null; }
    public org.json.JSONObject toJson() { return null; }
    public byte type;
    public byte subType;
    public int status;
    public org.json.JSONObject json;
    public long createTime;
    public long enqueueTime;
    public long cacheTime;
    public long deliverTime;
    public byte getType() { return type; }
    public byte getSubType() { return subType; }
    public int getStatus() { return status; }
    public org.json.JSONObject getJson() { return json; }
    public long getCreateTime() { return createTime; }
    public long getEnqueueTime() { return enqueueTime; }
    public void setCacheTime(long time) { cacheTime = time; }
    public void setDeliverTime(long time) { deliverTime = time; }
}
