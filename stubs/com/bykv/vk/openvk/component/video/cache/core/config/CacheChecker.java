// Stand-in for the video cache's CacheChecker: called members only, plain values (no ad, no fill).
package com.bykv.vk.openvk.component.video.cache.core.config;

public class CacheChecker {
    public com.bykv.vk.openvk.component.video.cache.core.config.CacheChecker.CacheDir cacheDir;
    public static class CacheDir {
        public java.lang.Object getAbsolutePath() { return null; }
    }
}
