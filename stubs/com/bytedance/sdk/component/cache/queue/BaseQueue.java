// Stand-in for the ad SDK's event queue base: a named queue with its limits, the keys to drop and its listener; each kind takes the items its accept admits.
package com.bytedance.sdk.component.cache.queue;

import com.bytedance.sdk.component.cache.api.CacheRequest;
import com.bytedance.sdk.component.cache.impl.config.limit.CacheConfig;

import java.util.Queue;

public abstract class BaseQueue<T> {
    public final CacheConfig config;
    public final Queue<String> toRemove;
    public final String name;
    public final CacheRequest listener;

    public BaseQueue(CacheConfig config, Queue<String> toRemove, String name, CacheRequest listener) {
        this.config = config;
        this.toRemove = toRemove;
        this.name = name;
        this.listener = listener;
    }

    public abstract boolean accept(T item);
}
