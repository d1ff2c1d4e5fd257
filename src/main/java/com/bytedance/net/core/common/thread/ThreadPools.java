/*
 * Builds executors sized from the CPU count. The high-priority and low-priority executors draw
 * their work from static PriorityBlockingQueues, so every executor of one kind shares a single
 * queue. Queued tasks are ordered by their own comparison, so those tasks must be Comparable, such
 * as PriorityTask; otherwise the queue throws ClassCastException.
 */
package com.bytedance.net.core.common.thread;

import com.bytedance.net.core.common.thread.Prioritized.Priority;
import com.bytedance.sdk.component.threadpool.ExecutorFactory;
import com.bytedance.sdk.component.threadpool.core.CachedThreadPool;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.download.core.StringHelper;

public class ThreadPools {
    public static final int cpuCount = Runtime.getRuntime().availableProcessors();
    /**
     * Both sizes work out to max(4, cpuCount / 2 + 1): 8 CPUs give 5, and 4 CPUs give 3, which is
     * raised to 4.
     */
    public static final int defaultPoolSize = (cpuCount / 2 + 1) < 4 ? 4 : cpuCount / 2 + 1;
    public static final int maxPoolSize = (cpuCount / 2 + 1) >= 4 ? cpuCount / 2 + 1 : 4;

    public static final PriorityBlockingQueue<Runnable> highPriorityQueue;
    public static final PriorityBlockingQueue<Runnable> lowPriorityQueue;

    static {
        highPriorityQueue = new PriorityBlockingQueue<>();
        lowPriorityQueue = new PriorityBlockingQueue<>();
    }


    /**
     * The LOW priority makes the scheduled threads run at Thread.MIN_PRIORITY.
     */
    public static ScheduledExecutorService newScheduledExecutor() {
        return ExecutorFactory.newScheduledThreadPool(
                new PriorityThreadFactory(Priority.LOW, StringHelper.getString(""))
        );
    }

    public static ThreadPoolExecutor newHighPriorityExecutor() {
        // Core and maximum sizes are equal, so the pool size is fixed by default, with a
        // one-second keep-alive.
        return new CachedThreadPool(
                defaultPoolSize,
                defaultPoolSize,
                1, TimeUnit.SECONDS,
                highPriorityQueue,
                new PriorityThreadFactory(Priority.NORMAL, StringHelper.getString(""))
        );
    }

    public static ThreadPoolExecutor newLowPriorityExecutor() {
        // This executor also uses a NORMAL factory, so its threads get the same Java priority as
        // the high-priority pool; only its queue is separate.
        return new CachedThreadPool(
                maxPoolSize,
                maxPoolSize,
                1, TimeUnit.SECONDS,
                lowPriorityQueue,
                new PriorityThreadFactory(Priority.NORMAL, StringHelper.getString(""))
        );
    }
}
