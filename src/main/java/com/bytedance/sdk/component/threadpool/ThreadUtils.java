/*
 * Helpers for thread pools. They count live threads through the root thread group, reached by
 * reflection, and retire a replaced pool by running its queued tasks, waiting for its active tasks
 * to end, and then shutting it down.
 */
package com.bytedance.sdk.component.threadpool;

import java.lang.reflect.Field;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.download.core.StringHelper;

/**
 * 线程拉取类
 */
public final class ThreadUtils {
    /**
     * 获取活跃的线程数
     *
     * @return
     */
    public static int getActiveThreadCount() {
        final ThreadGroup allThreadsGroup = getRootThreadGroup();
        if (allThreadsGroup == null) {
            return 0;
        }
        final int activeCount = allThreadsGroup.activeCount();
        // Sized at 1.5 times the estimate (10 gives 15), since threads may start before enumerate.
        // A null root group gives 0, and a failed enumerate falls back to the estimate.
        final int arraySize = activeCount / 2 + activeCount;
        int count = activeCount;
        try {
            final Thread[] threads = new Thread[arraySize];
            count = allThreadsGroup.enumerate(threads);
        } catch (Throwable err) {

        }
        return count;
    }

    public static void logError(Throwable e) {
        final String message = String.valueOf(e.getMessage());
    }

    /**
     * 在 scheduler 中异步排空并关闭旧线程池
     *
     * @param scheduler
     * @param pool
     */
    public static void releaseExecutor(ExecutorService scheduler, final ThreadPoolExecutor pool) {
        if (pool != null) {
            try {
                // Keep-alive drops to 2 ms with core timeout on so idle workers exit quickly; the
                // drain then runs on scheduler, not on the caller's thread.
                pool.allowCoreThreadTimeOut(true);
                pool.setKeepAliveTime(2, TimeUnit.MILLISECONDS);
            } catch (Exception e) {
                logError(e);
            }
            scheduler.execute(new Runnable() {
                public void run() {
                    drainExecutor(pool);
                }
            });
        }
    }

    public static void drainExecutor(ThreadPoolExecutor pool) {
        drainAndShutdown(pool);
    }

    public static ThreadGroup getRootThreadGroup() {
        try {
            // Reads a declared field of ThreadGroup named by a StringHelper string, with access
            // checks turned off; any exception, including the field being absent, yields null.
            final Field fld = ThreadGroup.class.getDeclaredField(StringHelper.getString(""));
            fld.setAccessible(true);
            return (ThreadGroup) fld.get(ThreadGroup.class);

        } catch (Exception e) {
            logError(e);
        }
        return null;
    }

    /**
     * 执行队列中剩余的任务，等待活跃线程结束后关闭线程池
     *
     * @param pool
     */
    public static void drainAndShutdown(ThreadPoolExecutor pool) {
        try {
            pool.setKeepAliveTime(1, TimeUnit.MILLISECONDS);
            pool.allowCoreThreadTimeOut(true);
        } catch (Exception e2) {
            logError(e2);
        }
        final BlockingQueue<Runnable> reserveQueue = pool.getQueue();
        // Queued tasks run directly on this thread until poll finds none. The loop then ends if no
        // worker is active, or else sleeps one second and repeats, so the caller blocks until the
        // pool is idle; exceptions are caught and looping continues.
        while (true) {
            try {
                if (reserveQueue != null && reserveQueue.size() > 0) {
                    while (true) {
                        final Runnable r = reserveQueue.poll(0, TimeUnit.MILLISECONDS);
                        if (r != null) {
                            r.run();
                        } else {
                            break;
                        }
                    }
                }
                if (pool.getActiveCount() == 0) {
                    break;
                }
                Thread.sleep(1000);
            } catch (Exception ie) {

            }
        }
        pool.shutdown();
    }
}
