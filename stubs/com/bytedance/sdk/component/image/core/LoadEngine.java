// Stand-in for the ad SDK image loader: caches, decoder, key maker and fetcher shared by the loads.
package com.bytedance.sdk.component.image.core;

import com.bytedance.sdk.component.image.BitmapCache;
import com.bytedance.sdk.component.image.BytesCache;
import com.bytedance.sdk.component.image.KeyGenerator;
import com.bytedance.sdk.component.image.LoadOptions;
import com.bytedance.sdk.component.image.MemoryCache;
import com.bytedance.sdk.component.image.NetClient;
import com.bytedance.sdk.component.image.core.decode.BitmapDecoder;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

public class LoadEngine {
    public final Map<String, List<LoadContext>> requestQueues = new ConcurrentHashMap<>();
    public MemoryCache<String, byte[]> diskCache;
    public MemoryCache bytesCache;
    public BitmapCache bitmapCache;
    public Collection<BitmapCache> bitmapCaches;
    public Collection<BytesCache> bytesCaches;
    public BitmapDecoder bitmapDecoder = new BitmapDecoder();
    public KeyGenerator keyGenerator;
    public NetClient netClient;
    public ExecutorService executor;
    public int fetchFailures;

    public Map<String, List<LoadContext>> getRequestQueues() {
        return requestQueues;
    }

    public MemoryCache<String, byte[]> getDiskCache(LoadOptions options) {
        return diskCache;
    }

    public MemoryCache getBytesCache(LoadOptions options) {
        return bytesCache;
    }

    public Collection<BytesCache> getBytesCaches() {
        return bytesCaches;
    }

    public BitmapCache getBitmapCache(LoadOptions options) {
        return bitmapCache;
    }

    public Collection<BitmapCache> getBitmapCaches() {
        return bitmapCaches;
    }

    public BitmapDecoder getBitmapDecoder(LoadContext ctx) {
        return bitmapDecoder;
    }

    public KeyGenerator getKeyGenerator() {
        return keyGenerator;
    }

    public NetClient getNetClient() {
        return netClient;
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    public void onFetchFailed() {
        fetchFailures++;
    }
}
