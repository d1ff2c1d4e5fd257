// Stand-in for the ad SDK's DiskLruCache: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.cache.disk;

public class DiskLruCache {
    public static java.lang.Object NULL_OUTPUT_STREAM;
    public com.bytedance.sdk.component.cache.disk.DiskLruCache.Editor edit(java.lang.String p0) { return null; }
    public void flush() {}
    public com.bytedance.sdk.component.cache.disk.DiskLruCache.Snapshot get(java.lang.String p0) { return null; }
    public static com.bytedance.sdk.component.cache.disk.DiskLruCache open(java.io.File p0, int p1, int p2, long p3, java.util.concurrent.ExecutorService p4) { return null; }
    public void setMaxSize(long p0) {}
    public static class Editor {
    }
    public static class Snapshot {
    }
}
