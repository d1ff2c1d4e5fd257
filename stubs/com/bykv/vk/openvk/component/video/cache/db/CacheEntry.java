// Stand-in for the video SDK's cache record: a cached video's key, content type and length, the cache it belongs to, and the headers it was fetched with.
package com.bykv.vk.openvk.component.video.cache.db;

public class CacheEntry {
    public final String key;
    public final String contentType;
    public final int contentLength;
    public final int type;
    public final String extra;

    public CacheEntry(String key, String contentType, int contentLength, int type, String extra) {
        this.key = key;
        this.contentType = contentType;
        this.contentLength = contentLength;
        this.type = type;
        this.extra = extra;
    }
}
