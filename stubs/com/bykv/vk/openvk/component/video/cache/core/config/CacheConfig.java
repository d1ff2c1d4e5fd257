// Stand-in for the video cache's CacheConfig: called members only, plain values (no ad, no fill).
package com.bykv.vk.openvk.component.video.cache.core.config;

public class CacheConfig {
    public java.lang.Object cacheDir;
    public void setCacheListener(com.bykv.vk.openvk.component.video.cache.core.config.CacheConfig.CacheListener p0) {}
    public static class CacheListener {
        public void onKeysChanged(java.util.Set<java.lang.String> p0) {}
        public void onLog(java.lang.String p0) {}
    }
}
