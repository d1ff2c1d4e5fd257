/*
 * Looks for cached data on disk and starts loading it. Each source key is paired with the helper's
 * signature in a DataCacheKey, and that key is looked up in the disk cache. When a file exists,
 * the File model loaders from the registry are tried in order until one builds load data whose
 * data class has a load path. That fetcher then reports back to this object, and the result is
 * forwarded to the GeneratorCallback tagged DATA_DISK_CACHE. The two index fields persist between
 * startNext calls, so a later call resumes at the next loader or key instead of starting over.
 */
package app.download.core;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.List;

public class ModelLoaderFetcher implements DataFetcherGenerator, DataFetcher.DataCallback<Object> {

    public final DecodeHelper<?> helper;
    public final DataFetcherGenerator.GeneratorCallback callback;
    /**
     * Starts at -1 so that the first increment in startNext selects key 0.
     */
    public int sourceIdIndex;
    public int modelLoaderIndex;
    public File cacheFile;
    /**
     * Volatile because cancel may read it from another thread while startNext replaces it.
     */
    public volatile ModelLoader.LoadData<?> loadData;
    public CacheKey2 sourceKey;
    public final List<CacheKey2> sourceKeys;
    public List<ModelLoader<File, ?>> modelLoaders;

    public ModelLoaderFetcher(DecodeHelper<?> request, DataFetcherGenerator.GeneratorCallback callback) {
        this(request.getCacheKeys(), request, callback);
    }

    public ModelLoaderFetcher(List<CacheKey2> sourceKeys, DecodeHelper<?> request, DataFetcherGenerator.GeneratorCallback callback) {
        this.sourceIdIndex = -1;
        this.sourceKeys = sourceKeys;
        this.helper = request;
        this.callback = callback;
    }

    @Override
    public boolean startNext() {
        while (true) {
            if (this.modelLoaders == null || !(this.modelLoaderIndex < this.modelLoaders.size())) {
                this.sourceIdIndex++;
                if (this.sourceIdIndex >= this.sourceKeys.size()) {
                    return false;
                }
                CacheKey2 sourceKey = this.sourceKeys.get(this.sourceIdIndex);
                DataCacheKey dataCacheKey = new DataCacheKey(sourceKey, this.helper.signature);
                this.cacheFile = this.helper.getDiskCache().getCacheFile(dataCacheKey);
                // When no file is found, modelLoaders keeps the already exhausted list from an
                // earlier key, so the next pass goes on to the following key.
                if (this.cacheFile != null) {
                    this.sourceKey = sourceKey;
                    this.modelLoaders = this.helper.imageContext.registry.getModelLoaders(this.cacheFile);
                    this.modelLoaderIndex = 0;
                }
            } else {
                this.loadData = null;
                boolean started = false;
                while (!started && (this.modelLoaderIndex < this.modelLoaders.size())) {
                    List<ModelLoader<File, ?>> list = this.modelLoaders;
                    int i = this.modelLoaderIndex;
                    // The index is advanced before the loader is used, so a later startNext call
                    // never retries the same loader.
                    this.modelLoaderIndex = i + 1;
                    ModelLoader<File, ?> modelLoader = list.get(i);
                    File file = this.cacheFile;
                    DecodeHelper<?> dataHelper = this.helper;
                    this.loadData = modelLoader.buildLoadData(file, dataHelper.width, dataHelper.height, dataHelper.options);
                    if (this.loadData != null && this.helper.hasLoadPath(this.loadData.fetcher.getDataClass())) {
                        this.loadData.fetcher.loadData(this.helper.priority, this);
                        started = true;
                    }
                }
                // Returns whether a fetcher was started during this call.
                return started;
            }
        }
    }

    @Override
    public void cancel() {
        // Copies the volatile field into a local so the null check and the cancel call act on the
        // same object.
        ModelLoader.LoadData<?> ld = this.loadData;
        if (ld != null) {
            ld.fetcher.cancel();
        }
    }

    @Override
    public void onDataReady(Object o) {
        // The source key is passed both as the key the data belongs to and as the key that was
        // attempted.
        this.callback.onDataFetcherReady(this.sourceKey, o, this.loadData.fetcher, DataSource.DATA_DISK_CACHE, this.sourceKey);
    }

    @Override
    public void onLoadFailed(@NonNull Exception e) {
        this.callback.onDataFetcherFailed(this.sourceKey, e, this.loadData.fetcher, DataSource.DATA_DISK_CACHE);
    }
}
