/*
 * Walks a list of load entries to fetch the source data for one request, and can send the fetched
 * data through the disk cache before handing it on. startNext picks the next usable entry and
 * starts its fetcher with this object as callback. When onDataReady gets cacheable data, it stores
 * the data and asks the outer callback to reschedule. The next startNext then writes the data to
 * the disk cache and reads it back through a nested ModelLoaderFetcher. Results and failures from
 * either path reach the outer callback.
 */
package app.download.core;

import android.util.Log;

import androidx.annotation.NonNull;

import java.util.Collections;

public class DataLoadGenerator implements
        DataFetcherGenerator,
        DataFetcher.DataCallback<Object>,
        DataFetcherGenerator.GeneratorCallback {
    public static final String TAG = StringHelper.getString("");
    public final DecodeHelper<?> decodeHelper;
    public final DataFetcherGenerator.GeneratorCallback callback;
    /**
     * Position of the next entry to try in the helper's load data list; it only grows, so each
     * entry is started at most once per generator.
     */
    public int loadIndex;
    /**
     * Nested generator that reads the just-written cache entry back; null when no cache read is in
     * progress.
     */
    public ModelLoaderFetcher dataCacheGenerator;
    /**
     * Data passed over by onDataReady and waiting for the next startNext to write it; cleared as
     * soon as it is taken.
     */
    public Object dataToCache;
    /**
     * volatile because cancel reads it without any locking.
     */
    public volatile ModelLoader.LoadData<?> currentLoadEntry;
    /**
     * Key of the last disk-cache write; null until a write happens, and sent as the attempted key
     * with direct results and failures.
     */
    public DataCacheKey originalKey;

    public DataLoadGenerator(DecodeHelper<?> decodeHelper, DataFetcherGenerator.GeneratorCallback callback) {
        this.decodeHelper = decodeHelper;
        this.callback = callback;
    }

    @Override
    public boolean startNext() {
        if (dataToCache != null) {
            Object data = dataToCache;
            dataToCache = null;
            long startTime = ElapsedTimer.nanoTime();
            try {
                Encoder<Object> encoder = decodeHelper.getEncoder(data);
                EncoderEntry<Object> writer = new EncoderEntry<>(encoder, data, decodeHelper.options);
                originalKey = new DataCacheKey(currentLoadEntry.sourceKey, decodeHelper.signature);
                decodeHelper.getDiskCache().write(originalKey, writer);

                if (Log.isLoggable(TAG, Log.VERBOSE)) {
                    Log.v(TAG, StringHelper.getString("") + originalKey + StringHelper.getString("") + data + StringHelper.getString("") + encoder + StringHelper.getString("") + ElapsedTimer.elapsedMillis(startTime));
                }
            } finally {
                // Runs whether or not the encode and write succeed; after this the data is read
                // back from the cache, not from the fetcher.
                currentLoadEntry.fetcher.cleanup();
            }

            // Reads back only the just-written source key, with this object as callback, so the
            // results come through onDataFetcherReady below.
            dataCacheGenerator = new ModelLoaderFetcher(
                    Collections.singletonList(currentLoadEntry.sourceKey), decodeHelper, this);
        }

        // If the cache read starts, this generator stays on it; otherwise control falls through to
        // the remaining source entries.
        if (dataCacheGenerator != null && dataCacheGenerator.startNext()) {
            return true;
        }

        dataCacheGenerator = null;

        // Cleared so that, when the list is already used up, cancel finds no stale entry.
        currentLoadEntry = null;
        boolean started = false;
        while (!started && loadIndex < decodeHelper.getLoadData().size()) {
            currentLoadEntry = decodeHelper.getLoadData().get(loadIndex++);
            // An entry qualifies if its data source may be cached on disk or the helper can decode
            // its data class; null entries and others are skipped. Example: with three entries
            // where only the third qualifies, one call moves loadIndex to 3 and starts the third.
            if (currentLoadEntry != null
                    && (decodeHelper.diskCacheStrategy.isCacheableSource(currentLoadEntry.fetcher.getDataSource())
                    || decodeHelper.hasLoadPath(currentLoadEntry.fetcher.getDataClass()))) {
                started = true;
                currentLoadEntry.fetcher.loadData(decodeHelper.priority, this);
            }
        }
        return started;
    }

    @Override
    public void onDataReady(Object data) {
        CachePolicy diskCacheStrategy = decodeHelper.diskCacheStrategy;
        // Cacheable non-null data is not passed on yet, because the write happens in startNext,
        // which runs again after reschedule.
        if (data != null && diskCacheStrategy.isCacheableSource(currentLoadEntry.fetcher.getDataSource())) {

            dataToCache = data;

            callback.reschedule();
        } else {
            callback.onDataFetcherReady(
                    currentLoadEntry.sourceKey,
                    data,
                    currentLoadEntry.fetcher,
                    currentLoadEntry.fetcher.getDataSource(),
                    originalKey);
        }
    }

    @Override
    public void onLoadFailed(@NonNull Exception e) {
        callback.onDataFetcherFailed(originalKey, e, currentLoadEntry.fetcher, currentLoadEntry.fetcher.getDataSource());
    }

    @Override
    public void cancel() {
        // Copied to a local so that if the volatile field is reset between the null check and the
        // call, no NullPointerException follows.
        ModelLoader.LoadData<?> local = currentLoadEntry;
        if (local != null) {
            local.fetcher.cancel();
        }
    }

    @Override
    public void onDataFetcherReady(CacheKey2 sourceKey, Object data, DataFetcher<?> fetcher, DataSource dataSource, CacheKey2 attemptedKey) {
        // Results from the cache read are reported with the original fetcher's data source, not
        // the cache's.
        callback.onDataFetcherReady(sourceKey, data, fetcher, currentLoadEntry.fetcher.getDataSource(), sourceKey);
    }

    @Override
    public void onDataFetcherFailed(CacheKey2 attemptedKey, Exception e, DataFetcher<?> fetcher, DataSource dataSource) {
        callback.onDataFetcherFailed(attemptedKey, e, fetcher, currentLoadEntry.fetcher.getDataSource());
    }

    @Override
    public void reschedule() {
        // Rescheduling from the nested generator is not supported and throws.
        throw new UnsupportedOperationException();
    }
}
