// Stand-in for the ad SDK image loader's settings builder.
package com.bytedance.sdk.component.image.core.builder;

import com.bytedance.sdk.component.image.ImageLoaderConfig;
import com.bytedance.sdk.component.image.NetClient;
import com.bytedance.sdk.component.image.core.cache.CacheConfig;

import java.util.concurrent.ExecutorService;

public class ConfigBuilder {
    private CacheConfig cacheConfig;
    private ExecutorService executor;
    private NetClient netClient;

    public ConfigBuilder setCacheConfig(CacheConfig cacheConfig) {
        this.cacheConfig = cacheConfig;
        return this;
    }

    public ConfigBuilder setExecutor(ExecutorService executor) {
        this.executor = executor;
        return this;
    }

    public ConfigBuilder setNetworkClient(NetClient netClient) {
        this.netClient = netClient;
        return this;
    }

    public ImageLoaderConfig build() {
        return new ImageLoaderConfig(cacheConfig, executor, netClient);
    }
}
