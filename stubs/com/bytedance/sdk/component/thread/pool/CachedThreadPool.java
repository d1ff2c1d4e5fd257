// Stand-in for the ad SDK's thread pool under this package: the pool com.bytedance.sdk.component.threadpool.core.CachedThreadPool.
package com.bytedance.sdk.component.thread.pool;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class CachedThreadPool extends com.bytedance.sdk.component.threadpool.core.CachedThreadPool {
    public CachedThreadPool(int corePoolSize, int maxPoolSize, long keepAlive, TimeUnit unit,
                            BlockingQueue<Runnable> queue, ThreadFactory factory, RejectedExecutionHandler handler) {
        super(corePoolSize, maxPoolSize, keepAlive, unit, queue, factory, handler);
    }

    public CachedThreadPool(int corePoolSize, int maxPoolSize, long keepAlive, TimeUnit unit,
                            BlockingQueue<Runnable> queue, ThreadFactory factory) {
        super(corePoolSize, maxPoolSize, keepAlive, unit, queue, factory);
    }
}
