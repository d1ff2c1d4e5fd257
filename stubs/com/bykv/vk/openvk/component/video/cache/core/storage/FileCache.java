// Stand-in for the video cache's FileCache: called members only, plain values (no ad, no fill).
package com.bykv.vk.openvk.component.video.cache.core.storage;

public class FileCache extends com.bykv.vk.openvk.component.video.cache.core.storage.CacheChecker {
    public void close(java.lang.String p0) {}
    public java.io.File getCacheFile(java.lang.String p0) { return null; }
    public java.io.File getFile(java.lang.String p0) { return null; }
    public java.io.File getPartialFile(java.lang.String p0) { return null; }
    public void open(java.lang.String p0) {}
}
