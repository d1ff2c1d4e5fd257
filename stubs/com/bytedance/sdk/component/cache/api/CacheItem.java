// Stand-in for the ad SDK's CacheItem: one cached event, its id, JSON, kind and state.
package com.bytedance.sdk.component.cache.api;

public class CacheItem {
    public java.lang.Object getData() { return json; }
    public java.lang.String getId() { return id; }
    public java.lang.String getKey() { return id; }
    public org.json.JSONObject toJson() { return json; }
    public java.lang.String id;
    public byte type;
    public byte subType;
    public int status;
    public org.json.JSONObject json;
    public long createTime;
    public long enqueueTime;
    public long cacheTime;
    public long deliverTime;
    public int level;
    public byte getType() { return type; }
    public byte getSubType() { return subType; }
    public int getStatus() { return status; }
    public org.json.JSONObject getJson() { return json; }
    public long getCreateTime() { return createTime; }
    public long getEnqueueTime() { return enqueueTime; }
    public void setCacheTime(long time) { cacheTime = time; }
    public void setType(byte type) { this.type = type; }
    public void setState(byte status) { this.status = status; }
    public void setDeliverTime(long time) { deliverTime = time; }
    public int getLevel() { return level; }
    public void setLevel(int level) { this.level = level; }
}
