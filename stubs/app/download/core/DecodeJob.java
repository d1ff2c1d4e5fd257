// Stand-in for the image library's decode job (the engine's decoder is not rebuilt): where it finds the disk cache.
package app.download.core;

import androidx.core.util.Pools;

public class DecodeJob<R> implements PoolUtil.Poolable {
    public final CancellableTask poolState = new CancellableTask.Guard();

    public interface DiskCacheSource {
        DiskCache getDiskCache();
    }

    public final DiskCacheSource diskCacheProvider;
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
