// Stand-in for the ad SDK's ManagedThreadPool: a platform thread pool for I/O tasks.
package com.bytedance.sdk.component.threadpool.pool;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ManagedThreadPool extends ThreadPoolExecutor {
    public ManagedThreadPool(int corePoolSize, int maxPoolSize, long keepAlive, TimeUnit unit, ThreadFactory factory) {
        super(corePoolSize, maxPoolSize, keepAlive, unit, new LinkedBlockingQueue<Runnable>(), factory);
    }
}
