/*
 * Combines several ModelLoaders for the same model and data types into one. buildLoadData collects
 * LoadData from every loader that handles the model and wraps all of their fetchers in one
 * MultiFetcher. The MultiFetcher tries the fetchers one at a time in list order and moves on when
 * one fails or delivers null. It reports a combined failure only after the last fetcher fails. The
 * failure list is borrowed from a pool and returned to it in cleanup.
 */
package app.download.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

public class MultiModelLoader<Model, Data> implements ModelLoader<Model, Data> {
    public final List<ModelLoader<Model, Data>> modelLoaders;
    public final Pools.Pool<List<Throwable>> exceptionListPool;

    public MultiModelLoader(@NonNull List<ModelLoader<Model, Data>> modelLoaders, @NonNull Pools.Pool<List<Throwable>> exceptionListPool) {
        this.modelLoaders = modelLoaders;
        this.exceptionListPool = exceptionListPool;
    }

    @Nullable
    @Override
    public LoadData<Data> buildLoadData(@NonNull Model model, int width, int height, @NonNull Options options) {
        CacheKey2 sourceKey = null;
        List<DataFetcher<Data>> fetchers = new ArrayList<>();
        for (ModelLoader<Model, Data> loader : modelLoaders) {
            if (loader.handles(model)) {
                LoadData<Data> loadData = loader.buildLoadData(model, width, height, options);
                if (loadData != null) {
                    // Each non-null result overwrites sourceKey, so the combined LoadData has no
                    // alternate keys and uses the last contributing loader's key. For example, if
                    // loaders A and B both apply, B's key is used and the fetchers run A first,
                    // then B.
                    sourceKey = loadData.sourceKey;
                    fetchers.add(loadData.fetcher);
                }
            }
        }
        return fetchers.isEmpty() || sourceKey == null ? null : new LoadData<>(sourceKey, new MultiFetcher<>(fetchers, exceptionListPool));
    }

    @Override
    public boolean handles(@NonNull Model model) {
        for (ModelLoader<Model, Data> loader : modelLoaders) {
            if (loader.handles(model)) {
                return true;
            }
        }
        return false;
    }

    public static class MultiFetcher<Data> implements DataFetcher<Data>, DataFetcher.DataCallback<Data> {
        public final List<DataFetcher<Data>> fetchers;
        public final Pools.Pool<List<Throwable>> throwableListPool;
        public int currentIndex;
        public Priority priority;
        public DataCallback<? super Data> callback;
        @Nullable
        public List<Throwable> exceptions;
        public boolean cancelled;

        public MultiFetcher(@NonNull List<DataFetcher<Data>> fetchers, @NonNull Pools.Pool<List<Throwable>> throwableListPool) {
            this.fetchers = fetchers;
            this.throwableListPool = throwableListPool;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super Data> callback) {
            this.priority = priority;
            this.callback = callback;
            exceptions = throwableListPool.acquire();
            if (exceptions == null) {
                exceptions = new ArrayList<>();
            }
            // Passes itself as the callback, so results come back through onDataReady and
            // onLoadFailed.
            fetchers.get(currentIndex).loadData(priority, this);
            // If cancel ran while the first fetcher was loading, every fetcher is cancelled again
            // once that call returns.
            if (cancelled) {
                cancel();
            }
        }

        @Override
        public void cleanup() {
            // Returns the cleared failure list to the pool, then cleans up every fetcher,
            // including those that never ran.
            if (exceptions != null) {
                exceptions.clear();
                throwableListPool.release(exceptions);
            }
            exceptions = null;
            for (DataFetcher<Data> fetcher : fetchers) {
                fetcher.cleanup();
            }
        }

        @Override
        public void cancel() {
            cancelled = true;
            for (DataFetcher<Data> fetcher : fetchers) {
                fetcher.cancel();
            }
        }

        @NonNull
        @Override
        public Class<Data> getDataClass() {
            // The data class and source come from the first fetcher, whichever fetcher actually
            // delivered.
            return fetchers.get(0).getDataClass();
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            return fetchers.get(0).getDataSource();
        }

        @Override
        public void onDataReady(@Nullable Data data) {
            // A null result counts as a miss: the next fetcher starts, but nothing is added to the
            // failure list.
            if (data != null) {
                callback.onDataReady(data);
            } else {
                startNextOrFail();
            }
        }

        @Override
        public void onLoadFailed(@NonNull Exception e) {
            if (exceptions != null) {
                exceptions.add(e);
            }
            startNextOrFail();
        }

        public void startNextOrFail() {
            // After a cancel, no further fetcher starts and no failure is reported.
            if (cancelled) {
                return;
            }
            // For example, with three fetchers, failures at index 0 and 1 start fetchers 1 and 2.
            // A failure at index 2 reports one Exception whose message is the text of the
            // collected failure list.
            if (currentIndex < fetchers.size() - 1) {
                currentIndex++;
                fetchers.get(currentIndex).loadData(priority, this);
            } else {
                Exception failure = new Exception(String.valueOf(exceptions));
                callback.onLoadFailed(failure);
            }
        }
    }
}
