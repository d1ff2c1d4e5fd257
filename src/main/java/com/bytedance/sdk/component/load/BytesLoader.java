/*
 * Looks up an image's raw bytes in memory byte caches under the context's raw cache key. If the
 * context or its options set the all-caches flag, it tries every bytes cache in order; otherwise
 * it tries only the one for these options. A hit goes to ByteDecoder with no network response, and
 * a miss continues with NetworkFetcher.
 */
package com.bytedance.sdk.component.load;

import com.bytedance.sdk.component.image.BytesCache;
import com.bytedance.sdk.component.image.LoadOptions;
import com.bytedance.sdk.component.image.MemoryCache;
import com.bytedance.sdk.component.image.core.LoadContext;

import java.util.Collection;

import app.download.core.StringHelper;

public class BytesLoader extends LoadStep {

    @Override
    public String getName() {
        return StringHelper.getString("");
    }

    @Override
    public void process(LoadContext ctx) {
        String key = ctx.getRawCacheKey();
        byte[] result;
        LoadOptions params = ctx.getOptions();
        if (ctx.useAllCaches() || params.useAllCaches()) {
            result = loadFromAll(ctx, key);
        } else {
            result = loadFromCache(ctx, key);
        }

        if (result == null) {
            ctx.proceed(new NetworkFetcher());
            return;
        }
        ctx.proceed(new ByteDecoder(result, null));
        // A memory hit is also written to the disk cache under the same raw key, which is the key
        // DiskLookup reads.
        if (!params.isDiskCacheEnabled()) {
            return;
        }
        ctx.getEngine()
                .getDiskCache(params)
                .put(key, result);
    }

    private byte[] loadFromCache(LoadContext ctx, String key) {
        MemoryCache cache = ctx.getEngine().getBytesCache(ctx.getOptions());
        if (cache == null) {
            return null;
        }
        return (byte[]) cache.get(key);
    }

    private byte[] loadFromAll(LoadContext ctx, String key) {
        ctx.getEngine().getBytesCache(ctx.getOptions());
        Collection<BytesCache> cache = ctx.getEngine().getBytesCaches();
        if (cache == null) {
            return null;
        }
        // Each cache receives the raw key through readObject, and the first non-null array is
        // returned.
        for (BytesCache objectCache : cache) {
            byte[] result = (byte[]) objectCache.readObject(key);
            if (result != null) {
                return result;
            }
        }
        return null;
    }
}
