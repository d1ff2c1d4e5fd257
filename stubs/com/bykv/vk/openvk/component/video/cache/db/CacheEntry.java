// Stand-in for the ad SDK's CacheEntry: called members only, plain values (no ad, no fill).
package com.bykv.vk.openvk.component.video.cache.db;

public class CacheEntry {
    public boolean contentLength;
    public java.lang.Object contentType;
    public java.lang.Object expireTime;
    public java.lang.Object extra;
    public java.lang.Object key;
    public int length;
    public java.lang.Object tag;
    public java.lang.Object type;
    public java.lang.Object value;
    public CacheEntry(java.lang.String p0, java.lang.String p1, int p2, int p3, java.lang.String p4) {}
    public CacheEntry() {}
}
