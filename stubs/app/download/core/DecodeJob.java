// Stand-in for the image library's decode job (the engine's job runner is not rebuilt): where it finds the disk cache,
// what it decodes for (size, options, keys, cache strategy) and the result it has yet to write to the disk cache.
package app.download.core;

import android.content.Context;

import androidx.core.util.Pools;

public class DecodeJob<R> implements PoolUtil.Poolable {
    public final CancellableTask poolState = new CancellableTask.Guard();

    public interface DiskCacheSource {
        DiskCache getDiskCache();
    }

    /** The decode path's callback of one data source: the job and where its data came from. */
    public static final class DecodeCallbackImpl<Z> implements DecodePath.DecodeCallback<Z> {
        public final DecodeJob<?> decodeJob;
        public final DataSource dataSource;

        public DecodeCallbackImpl(DecodeJob<?> decodeJob, DataSource dataSource) {
            this.decodeJob = decodeJob;
            this.dataSource = dataSource;
        }
    }

    /** A transformed resource the job writes to the disk cache once it is handed on. */
    public static final class DeferredEncodeManager<Z> {
        public CacheKey2 key;
        public ResourceEncoder<Z> encoder;
        public LockedResource<Z> toEncode;
    }

    public final DiskCacheSource diskCacheProvider;
    public final DeferredEncodeManager<?> deferredEncodeManager = new DeferredEncodeManager<>();
    public DecodeHelper<R> decodeHelper;
    public Context context;
    public int width;
    public int height;
    public Options options;
    public CacheKey2 currentSourceKey;
    public CacheKey2 signature;
    public CachePolicy diskCacheStrategy;
    public final Pools.Pool<DecodeJob<?>> pool;

    public DecodeJob(DiskCacheSource diskCacheProvider, Pools.Pool<DecodeJob<?>> pool) {
        this.diskCacheProvider = diskCacheProvider;
        this.pool = pool;
    }

    @Override
    public CancellableTask getPoolState() {
        return poolState;
    }
}
