/*
 * Builds load data for URL models and deduplicates equal models through an LRU cache, so repeated
 * requests share one model instance; it then attaches an HTTP fetcher with a per-request timeout.
 * The Factory creates one cache with a capacity of 500 and passes it to every loader it builds, so
 * all those loaders share it.
 */
package app.download.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;

public class CachedStreamLoader implements ModelLoader {
    /**
     * Timeout in milliseconds, read from the request options and 2500 when they do not set it.
     */
    public static final Option<Integer> TIMEOUT_MS = Option.memory(StringHelper.getString(""), 2500);
    @Nullable
    public final LruCache2<GlideUrlModel, GlideUrlModel> cache;

    @Override
    public ModelLoader.LoadData buildLoadData(@NonNull Object model, int width, int height, @NonNull Options options) {
        GlideUrlModel url = (GlideUrlModel) model;
        if (this.cache != null) {
            LruCache2.Key key = LruCache2.Key.obtain(url, 0, 0);
            Object cached = this.cache.storage.get(key);
            // The lookup key goes back to the shared pool right after the get, so the put below
            // must obtain a fresh key instead of reusing it.
            synchronized (LruCache2.Key.pool2) {
                LruCache2.Key.pool2.offer(key);
            }
            GlideUrlModel cachedUrl = (GlideUrlModel) cached;
            // On a miss the incoming model is stored; on a hit the cached equal instance replaces
            // it for the rest of the request.
            if (cachedUrl == null) {
                LruCache2.Key newKey = LruCache2.Key.obtain(url, 0, 0);
                this.cache.storage.put(newKey, url);
            } else {
                url = cachedUrl;
            }
        }

        int timeout = options.getOption(TIMEOUT_MS).intValue();
        return new ModelLoader.LoadData<>(url, new HttpStreamFetcher(url, timeout));
    }

    public CachedStreamLoader(@Nullable LruCache2<GlideUrlModel, GlideUrlModel> cache) {
        this.cache = cache;
    }

    @Override
    public boolean handles(@NonNull Object model) {
        // Accepts every model, but buildLoadData casts it to GlideUrlModel, so a model of any
        // other type fails there with a ClassCastException.
        return true;
    }

    public static class Factory implements ModelLoaderFactory<GlideUrlModel, InputStream> {
        public final LruCache2<GlideUrlModel, GlideUrlModel> cache = new LruCache2<>(500L);

        @Override
        @NonNull
        public ModelLoader<GlideUrlModel, InputStream> build(ModelLoaderRegistry2 registry) {
            return new CachedStreamLoader(this.cache);
        }
    }
}
