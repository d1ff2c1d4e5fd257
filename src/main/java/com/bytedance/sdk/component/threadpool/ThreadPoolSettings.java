/*
 * Holds process-wide thread settings and three lazily built executors: a single-thread scheduler,
 * an I/O pool, and a CPU pool backed by a priority queue. Each getter builds its executor on first
 * use under the instance lock, from the size and keep-alive fields as they are at that moment,
 * while the size setters also resize live pools. Replacing an executor through a setter retires
 * the old one: the scheduler is shut down after a delay, and the pools are drained by ThreadUtils.
 * getExecutor chooses between the two pools by useIoPool.
 */
package com.bytedance.sdk.component.threadpool;

import com.bytedance.sdk.component.threadpool.pool.ManagedThreadPool;
import com.bytedance.sdk.component.threadpool.pool.PriorityThreadPool;
import com.bytedance.sdk.component.threadpool.core.RejectHandler;
import com.bytedance.sdk.component.threadpool.monitor.QueueHolder;
import com.bytedance.sdk.component.threadpool.monitor.QueueListener;
import com.bytedance.sdk.component.utils.LogUtils;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.download.core.StringHelper;

/**
 * 线程池设置类
 */
public class ThreadPoolSettings {

    public static final int DEFAULT_POOL_SIZE = TaskExecutor.THREAD_COUNT;
    public static final ThreadPoolSettings INSTANCE = new ThreadPoolSettings();

    // 线程池相关的配置
    public QueueListener listener;
    
    public int flags;

    public volatile boolean enabled = true;

    /**
     * Keep-alive for the I/O pool. The CPU pool uses cpuKeepAliveMs instead, and setKeepAliveMs
     * changes only the I/O pool.
     */
    public long keepAliveMs = 5000L;

    public long cpuKeepAliveMs = 20000L;

    public volatile boolean scheduleEnabled = true;

    public boolean reuseThreads = true;

    public long pollIntervalMs = 100L;

    public long minPollMs = 50L;

    public long queueTimeoutMs = 1000L;

    public long idleTimeoutMs = 3000L;

    public boolean loggingEnabled = false;

    public boolean debug;

    public volatile boolean supported = true;

    public boolean strictMode = true;

    public boolean verbose = true;

    public volatile boolean featureOn = true;

    public volatile boolean shutdown;

    public volatile boolean allowCoreTimeout = true;

    /**
     * Capped at 4: a default of 8 gives 4, and a default of 2 gives 2.
     */
    public int corePoolSize = Math.min(ThreadPoolSettings.DEFAULT_POOL_SIZE, 4);

    public int maxPoolSize = 50;

    public volatile boolean useIoPool;

    public QueueHolder monitor;

    /**
     * The executors are volatile so that the getters' double-checked locking publishes fully built
     * objects.
     */
    public volatile ScheduledExecutorService scheduledExecutor;

    public volatile ThreadPoolExecutor ioExecutor;

    public volatile ThreadPoolExecutor cpuExecutor;

    public volatile boolean initialized;
    
    public void setScheduleEnabled(boolean enabled) {
        scheduleEnabled = enabled;
    }
    
    public boolean isDebug() {
        return debug;
    }

    public QueueListener getListener() {
        return listener;
    }

    public void setCorePoolSize2(int coreSize) {
        // Stores the size, then applies it to both pools; the getters build any pool not yet
        // created, so this call creates both.
        corePoolSize = coreSize;
        getCpuExecutor().setCorePoolSize(coreSize);
        getIoExecutor().setCorePoolSize(coreSize);
    }

    public void setQueueTimeoutMs(long timeoutMs) {
        queueTimeoutMs = timeoutMs;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public long getPollIntervalMs() {
        return pollIntervalMs;
    }

    /**
     * 设置最大的线程数
     *
     * @param maxSize
     */
    public void setMaxPoolSize(int maxSize) {
        // ThreadPoolExecutor rejects a maximum below its current core size with
        // IllegalArgumentException, so the core size must be lowered first; the field is already
        // updated when that throw happens.
        maxPoolSize = maxSize;
        getCpuExecutor().setMaximumPoolSize(maxSize);
        getIoExecutor().setMaximumPoolSize(maxSize);

    }

    public void setIdleTimeoutMs(long timeoutMs) {
        idleTimeoutMs = timeoutMs;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public boolean isSupported() {
        // Requires both the featureOn switch and TaskExecutor.isAvailable().
        return featureOn && TaskExecutor.isAvailable();
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public void setKeepAliveMs(long keepAliveMs) {
        this.keepAliveMs = keepAliveMs;
        getIoExecutor().setKeepAliveTime(keepAliveMs, TimeUnit.MILLISECONDS);
    }

    public void setScheduledExecutor(final ScheduledExecutorService executor) {
        // A null argument is ignored. A different previous scheduler is shut down 5000 ms later by
        // a task on the new one, and a failure there is only logged.
        if (executor == null) {
            return;
        }
        final ScheduledExecutorService previous = scheduledExecutor;
        scheduledExecutor = executor;
        if (previous != null && previous != executor) {
            scheduledExecutor.schedule(new Runnable() {
                public void run() {
                    try {
                        previous.shutdown();
                    } catch (Exception e) {
                        LogUtils.logError(StringHelper.getString(""), e);
                    }
                }
            }, 5000, TimeUnit.MILLISECONDS);
        }
    }

    public void setIoExecutor(final ThreadPoolExecutor executor) {
        // Null is ignored. A replaced I/O pool goes to ThreadUtils.releaseExecutor with the new
        // pool as the executor for its drain task, so the old queue is emptied on a thread of the
        // new pool.
        if (executor == null) {
            return;
        }
        ThreadPoolExecutor previous = ioExecutor;
        ioExecutor = executor;
        if (previous != null && previous != executor) {
            ThreadUtils.releaseExecutor(executor, previous);
        }
    }

    public void setReuseThreads(boolean reuse) {
        reuseThreads = reuse;
    }

    public boolean isReuseThreads() {
        return reuseThreads;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public int getCorePoolSize() {
        return corePoolSize;
    }

    public void setAllowCoreTimeout(boolean allow) {
        // Ignored once shutdown is set. Otherwise it is applied to the live I/O pool if there is
        // one, and remembered for an I/O pool created later.
        if (shutdown) {
            return;
        }
        ThreadPoolExecutor pool = ioExecutor;
        if (pool != null) {
            pool.allowCoreThreadTimeOut(allow);
        }
        allowCoreTimeout = allow;
    }

    public QueueHolder getMonitor() {
        if (monitor == null) {
            monitor = new QueueHolder();
        }
        return monitor;
    }

    public void setShutdown(boolean shutdown) {
        if (shutdown) {
            // Order matters: core timeout is turned off before the shutdown flag is set, because
            // setAllowCoreTimeout returns early once the flag is on.
            setAllowCoreTimeout(false);
            TaskExecutor.setEnabled(false);
        }
        this.shutdown = shutdown;
    }

    public void setMinPollMs(long minMs) {
        minPollMs = minMs;
    }

    public void setListener(QueueListener listener) {
        this.listener = listener;
    }

    public void setCpuExecutor(ThreadPoolExecutor executor) {
        if (executor == null) {
            return;
        }
        ThreadPoolExecutor previous = cpuExecutor;
        cpuExecutor = executor;
        // The previous CPU pool is cast to PriorityThreadPool, so any pool it replaces must be of
        // that type; onReplaced is called on it before it is drained like the I/O pool.
        if (previous != null && previous != executor) {
            ((PriorityThreadPool)previous).onReplaced();
            ThreadUtils.releaseExecutor(executor, previous);
        }
    }

    public void setStrictMode(boolean strictMode) {
        this.strictMode = strictMode;
    }

    public boolean isStrictMode() {
        return strictMode;
    }

    public boolean hasFlag(int flag) {
        // True only when every bit of flag is set: with flags 0b0110, flag 0b0100 gives true,
        // 0b0101 gives false, and 0 always gives true.
        return (flags & flag) == flag;
    }

    public boolean isLoggingEnabled() {
        return loggingEnabled;
    }

    public boolean isShutdown() {
        return shutdown;
    }

    public int getMaxPoolSize() {
        return maxPoolSize;
    }

    public ScheduledExecutorService getScheduledExecutor() {
        // Built once under the instance lock with one core thread. Its thread name is a
        // StringHelper string whose argument depends on debug mode, and rejected tasks go to
        // RejectHandler.INSTANCE.
        if (scheduledExecutor == null) {
            synchronized (this) {
                if (scheduledExecutor == null) {
                    scheduledExecutor = new ScheduledThreadPoolExecutor
                            (1, new ThreadFactory() {
                        @Override
                        public Thread newThread(Runnable runnable) {
                            return new Thread(runnable, StringHelper.getString(
                                    isDebugMode(ThreadPoolSettings.this) ?
                                            "" : ""));
                        }
                    }, RejectHandler.INSTANCE);
                }
            }
        }
        return scheduledExecutor;
    }

    public static boolean isDebugMode(ThreadPoolSettings conf) {
        return conf.debug;
    }

    public long getIdleTimeoutMs() {
        return idleTimeoutMs;
    }

    public ThreadPoolExecutor getIoExecutor() {
        if (ioExecutor == null) {
            synchronized (this) {
                if (ioExecutor == null) {
                    // Built from the current corePoolSize, maxPoolSize and keepAliveMs, so changes
                    // made before the first call shape the pool. The factory subclass returns
                    // plain Thread objects instead of NamedThread.
                    ioExecutor = new ManagedThreadPool(corePoolSize,
                            maxPoolSize, keepAliveMs,
                            TimeUnit.MILLISECONDS,
                            new NamedThreadFactory(Thread.MAX_PRIORITY, StringHelper.getString("")){
                                @Override
                                public Thread createThread(ThreadGroup group, Runnable r, String name) {
                                    return new Thread(group, r, name);
                                }
                            });
                    // Core timeout is enabled when allowCoreTimeout is set; any Throwable is
                    // ignored, and the core threads then stay alive.
                    if (allowCoreTimeout) {
                        try {
                            ioExecutor.allowCoreThreadTimeOut(true);
                        } catch (Throwable th) {

                        }
                    }
                }
            }
        }
        return ioExecutor;
    }

    public ThreadPoolExecutor getCpuExecutor() {
        if (cpuExecutor == null) {
            synchronized (this) {
                if (cpuExecutor == null) {
                    // The CPU pool uses a PriorityBlockingQueue, cpuKeepAliveMs and no core
                    // timeout, and its factory also returns plain Thread objects.
                    cpuExecutor = new PriorityThreadPool(corePoolSize,
                            maxPoolSize, cpuKeepAliveMs,
                            TimeUnit.MILLISECONDS,
                            new PriorityBlockingQueue<Runnable>(),
                            new NamedThreadFactory(Thread.MAX_PRIORITY, StringHelper.getString("")) {
                                @Override
                                public Thread createThread(ThreadGroup group, Runnable r, String name) {
                                    return new Thread(group, r, name);
                                }
                            });
                }
            }
        }
        return cpuExecutor;
    }

    public void setLoggingEnabled(boolean loggingEnabled) {
        this.loggingEnabled = loggingEnabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setUseIoPool(boolean useIoPool) {
        this.useIoPool = useIoPool;
    }

    public ThreadPoolExecutor getExecutor() {
        // useIoPool picks the I/O pool; otherwise the CPU pool is returned, and either one is
        // created on demand.
        if (useIoPool) {
            return getIoExecutor();
        }
        return getCpuExecutor();
    }

    public long getMinPollMs() {
        return minPollMs;
    }

    public long getQueueTimeoutMs() {
        return queueTimeoutMs;
    }
}
