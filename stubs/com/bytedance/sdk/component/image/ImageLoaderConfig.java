// Stand-in for the ad SDK image loader's settings: its caches, the executor its work runs on and its network client.
package com.bytedance.sdk.component.image;

import com.bytedance.sdk.component.image.core.cache.CacheConfig;

import java.util.concurrent.ExecutorService;

public class ImageLoaderConfig {
    public final CacheConfig cacheConfig;
    public final ExecutorService executor;
    public final NetClient netClient;

    public ImageLoaderConfig(CacheConfig cacheConfig, ExecutorService executor, NetClient netClient) {
        this.cacheConfig = cacheConfig;
        this.executor = executor;
        this.netClient = netClient;
    }
}
