// Stand-in for the image library's load job (the engine's job runner is not rebuilt): its executors and listener.
package app.download.core;

import androidx.core.util.Pools;

public class EngineJob<R> implements PoolUtil.Poolable {
    public final CancellableTask poolState = new CancellableTask.Guard();

    public final TaskExecutor sourceExecutor;
    public final TaskExecutor diskCacheExecutor;
    public final TaskExecutor sourceUnlimitedExecutor;
    public final TaskExecutor animationExecutor;
    public final EngineListener listener;
    public final Pools.Pool<EngineJob<?>> pool;
    public boolean onlyRetrieveFromCache;

    public EngineJob(TaskExecutor sourceExecutor, TaskExecutor diskCacheExecutor, TaskExecutor sourceUnlimitedExecutor,
                     TaskExecutor animationExecutor, EngineListener listener, Pools.Pool<EngineJob<?>> pool) {
        this.sourceExecutor = sourceExecutor;
        this.diskCacheExecutor = diskCacheExecutor;
        this.sourceUnlimitedExecutor = sourceUnlimitedExecutor;
        this.animationExecutor = animationExecutor;
        this.listener = listener;
        this.pool = pool;
    }

    @Override
    public CancellableTask getPoolState() {
        return poolState;
    }
}
