// Stand-in for the ad SDK's PreloadJob: called members only, plain values (no ad, no fill).
package com.bykv.vk.openvk.component.video.cache3;

public class PreloadJob {
    public java.lang.Object attemptCount;
    public java.lang.Object cacheKey;
    public java.lang.Object idGenerator;
    public java.lang.Object loadedBytes;
    public java.lang.Object preloadRequest;
    public java.lang.String url;
    public int getCacheType() { return 0; }
    public com.bykv.vk.openvk.component.video.cache.proxy.error.StreamException getStreamError() { return null; }
    public com.bykv.vk.openvk.component.video.cache3.RandomAccessWriter.WriteException getWriteError() { return null; }
    public boolean isCancelled() { return false; }
    public boolean isCompleted() { return false; }
    public void markCancelled() {}
    public static class Builder {
        public java.lang.Object cache(com.bykv.vk.openvk.component.video.cache.core.storage.FileCache p0) { return null; }
        public void onFinish(com.bykv.vk.openvk.component.video.cache3.PreloadJob p0) {}
    }
    public static class Listener {
    }
    public static class PreloadJobBuilder {
        public void cache(com.bykv.vk.openvk.component.video.cache.core.storage.FileCache p0) {}
    }
    public static class PreloadJobListener {
        public void onRemoved(com.bykv.vk.openvk.component.video.cache3.PreloadJob p0) {}
    }
}
