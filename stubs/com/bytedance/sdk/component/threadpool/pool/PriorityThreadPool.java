// Stand-in for the ad SDK's PriorityThreadPool: a platform thread pool over the queue it is given.
package com.bytedance.sdk.component.threadpool.pool;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PriorityThreadPool extends ThreadPoolExecutor {
    public PriorityThreadPool(int corePoolSize, int maxPoolSize, long keepAlive, TimeUnit unit,
                              BlockingQueue<Runnable> queue, ThreadFactory factory) {
        super(corePoolSize, maxPoolSize, keepAlive, unit, queue, factory);
    }

    public void onReplaced() {
    }
}
