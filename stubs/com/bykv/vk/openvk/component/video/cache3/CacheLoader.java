// Stand-in for the video SDK's extra cache loader: gives what it holds for a cache key.
package com.bykv.vk.openvk.component.video.cache3;

public interface CacheLoader {
    Object load(String key);
}
