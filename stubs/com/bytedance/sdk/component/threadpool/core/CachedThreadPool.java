// Stand-in for the ad SDK's CachedThreadPool: a platform thread pool that the executor manager can track.
package com.bytedance.sdk.component.threadpool.core;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class CachedThreadPool extends ThreadPoolExecutor {
    public CachedThreadPool(int corePoolSize, int maxPoolSize, long keepAlive, TimeUnit unit,
                            BlockingQueue<Runnable> queue, ThreadFactory factory, RejectedExecutionHandler handler) {
        super(corePoolSize, maxPoolSize, keepAlive, unit, queue, factory, handler);
    }

    public CachedThreadPool(int corePoolSize, int maxPoolSize, long keepAlive, TimeUnit unit,
                            BlockingQueue<Runnable> queue, ThreadFactory factory) {
        super(corePoolSize, maxPoolSize, keepAlive, unit, queue, factory);
    }
}
