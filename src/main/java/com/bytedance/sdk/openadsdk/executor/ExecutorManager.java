/*
 * Keeps one process-wide background Handler and one swappable thread pool. getInstance creates the
 * single instance lazily with double-checked locking. The constructor starts a HandlerThread whose
 * looper backs the handler used by post and getHandler. getExecutor builds a pool on first use,
 * and setExecutor replaces it, giving the old pool to shutdownExecutor, which runs as a task on
 * the new pool.
 */
package com.bytedance.sdk.openadsdk.executor;

import android.os.Handler;
import android.os.HandlerThread;

import com.bytedance.sdk.openadsdk.api.Logger2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.download.core.StringHelper;

public final class ExecutorManager {

    /**
     * Volatile, so the unlocked first check in getInstance sees either null or a fully constructed
     * instance.
     */
    public static volatile ExecutorManager instance;

    public final Handler handler;

    public volatile ThreadPoolExecutor executor = null;

    public ExecutorManager() {
        // The thread must be started before getLooper, because a HandlerThread has no looper until
        // it runs; runnables sent through post then run one at a time on this thread.
        HandlerThread thread = new HandlerThread(StringHelper.getString(""));
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static ExecutorManager getInstance() {
        if (instance == null) {
            synchronized (ExecutorManager.class) {
                if (instance == null) {
                    instance = new ExecutorManager();
                }
            }
        }
        return instance;
    }

    // Waits on the given service until the old pool is idle, then shuts it down.
    private void shutdownExecutor(ExecutorService shutdownExecutor, final ThreadPoolExecutor threadPool) {
        shutdownExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (threadPool != null) {
                    try {
                        // A 1 ms keep-alive, with core timeout on, lets idle threads end almost at
                        // once while the loop polls every 100 ms until the queue is empty and no
                        // thread is active.
                        threadPool.setKeepAliveTime(1, TimeUnit.MILLISECONDS);
                        threadPool.allowCoreThreadTimeOut(true);
                        while (true) {
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                            }
                            if (threadPool.getQueue().size() > 0 || threadPool.getActiveCount() != 0) {
                                continue;
                            }
                            break;
                        }
                        threadPool.shutdown();
                    } catch (Throwable e) {
                    }
                }
            }
        });
    }

    public ExecutorService getExecutor() {
        if (executor == null) {
            // Three core threads, no practical upper bound and a SynchronousQueue that stores
            // nothing, so each task goes to an idle thread or starts a new one; idle threads, core
            // ones included, end after 1000 ms.
            ThreadPoolExecutor threadPool = new ThreadPoolExecutor(3, Integer.MAX_VALUE, 1000L,
                    TimeUnit.MILLISECONDS, new SynchronousQueue<Runnable>());
            threadPool.allowCoreThreadTimeOut(true);
            executor = threadPool;
        }
        return executor;
    }

    public void post(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        try {
            handler.post(runnable);
        } catch (Throwable e) {
            Logger2.logThrowable(e);
        }
    }

    /**
     * A null pool is ignored and the current executor is kept.
     */
    public void setExecutor(ThreadPoolExecutor threadPool) {
        if (threadPool != null) {
            if (executor != null) {
                Logger2.logMessage(StringHelper.getString(""),
                        StringHelper.getString(""));
                shutdownExecutor(threadPool, executor);
            }
            executor = threadPool;
        }
    }

    public  Handler getHandler() {
        return handler;
    }
}
