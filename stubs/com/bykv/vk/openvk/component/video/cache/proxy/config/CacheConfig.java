// Stand-in for the video cache's CacheConfig: called members only, plain values (no ad, no fill).
package com.bykv.vk.openvk.component.video.cache.proxy.config;

public class CacheConfig {
}
