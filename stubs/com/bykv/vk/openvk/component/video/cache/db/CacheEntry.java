// Stand-in for the video cache's CacheEntry: called members only, plain values (no ad, no fill).
package com.bykv.vk.openvk.component.video.cache.db;

public class CacheEntry {
    public int contentLength;
    public java.lang.Object contentType;
    public long expireTime;
    public java.lang.String extra;
    public java.lang.String key;
    public int length;
    public java.lang.Object tag;
    public int type;
    public java.lang.String value;
    public CacheEntry(java.lang.String p0, java.lang.String p1, int p2, int p3, java.lang.String p4) {}
    public CacheEntry() {}
}
