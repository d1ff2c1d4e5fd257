// Stand-in for the video cache's VideoLoader: called members only, plain values (no ad, no fill).
package com.bykv.vk.openvk.component.video.api.loader;

public interface VideoLoader {
    default void start(android.content.Context p0, com.bykv.vk.openvk.component.video.api.media.VideoConfig p1, com.bykv.vk.openvk.component.video.cache2.Listener p2) {}
    public static class Callback {
        public void onLoadCached(com.bykv.vk.openvk.component.video.api.media.VideoConfig p0, int p1) {}
        public void onLoadError(com.bykv.vk.openvk.component.video.api.media.VideoConfig p0, int p1, java.lang.String p2) {}
        public void onLoadFinish(com.bykv.vk.openvk.component.video.api.media.VideoConfig p0, int p1) {}
    }
    public static class Listener {
        public void onCompleted(com.bykv.vk.openvk.component.video.api.media.VideoConfig p0, int p1) {}
        public void onError(com.bykv.vk.openvk.component.video.api.media.VideoConfig p0, int p1, java.lang.String p2) {}
        public void onProgress(com.bykv.vk.openvk.component.video.api.media.VideoConfig p0, int p1) {}
    }
}
