// Stand-in for the ad SDK image loader: an in-memory cache.
package com.bytedance.sdk.component.image;

public interface MemoryCache<K, V> {
    V get(K key);

    boolean put(K key, V value);
}
