package app.download.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;

public class CachedStreamLoader implements ModelLoader {
    public static final Option<Integer> TIMEOUT_MS = Option.memory(StringHelper.getString(""), 2500);
    @Nullable
    public final LruCache2<UrlKey, UrlKey> cache;

    @Override
    public ModelLoader.LoadData loadData(@NonNull Object model, int width, int height, @NonNull Options options) {
        UrlKey url = (UrlKey) model;
        if (this.cache != null) {
            LruCache2.Key key = LruCache2.Key.obtain(url, 0, 0);
            Object cached = this.cache.storage.get(key);
            synchronized (LruCache2.Key.pool2) {
                LruCache2.Key.pool2.offer(key);
            }
            UrlKey cachedUrl = (UrlKey) cached;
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

    public CachedStreamLoader(@Nullable LruCache2<UrlKey, UrlKey> cache) {
        this.cache = cache;
    }

    @Override
    public boolean handles(@NonNull Object model) {
        return true;
    }

    public static class Factory implements ModelLoaderFactory<UrlKey, InputStream> {
        public final LruCache2<UrlKey, UrlKey> cache = new LruCache2<>(500L);

        @Override
        @NonNull
        public ModelLoader<UrlKey, InputStream> build(ModelLoaderRegistry2 registry) {
            return new CachedStreamLoader(this.cache);
        }
    }
}
