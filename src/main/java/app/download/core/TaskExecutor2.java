/*
 * Process-wide thread pool, reached through Holder, sized from the processor count. execute hands
 * tasks to it, and other code also uses the executor field directly.
 */
package app.download.core;

import android.annotation.SuppressLint;

import java.util.concurrent.BlockingDeque;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 通用任务调度器, 根据硬件线程数自适应线程池数量
 */
public class TaskExecutor2 {

    public static class Holder {
        @SuppressLint("StaticFieldLeak")
        public static final TaskExecutor2 INSTANCE = new TaskExecutor2();
    }

    public ThreadPoolExecutor executor;

    private TaskExecutor2() {
        if (executor == null) {
            // Core size is the processor count minus one, clamped to 2..4: 8 processors give 4,
            // and 2 give max(2, 1) = 2, with a maximum of 3.
            int mCorePoolSize = Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4));
            int mMaxPoolSize = mCorePoolSize < 3 ? 3 : mCorePoolSize;
            long mKeepAliveTime = 5;
            TimeUnit mKeepAliveTimeUnit = TimeUnit.MINUTES;
            // An unbounded queue never fills, so ThreadPoolExecutor keeps the pool at core size.
            // The larger maximum and AbortPolicy come into play only once submissions are
            // rejected, such as after shutdown. The five-minute keep-alive applies only to threads
            // above core.
            BlockingDeque<Runnable> mWorkQueue = new LinkedBlockingDeque<>();
            ThreadFactory threadFactory = Executors.defaultThreadFactory();
            ThreadPoolExecutor.AbortPolicy mDefaultHandler = new ThreadPoolExecutor.AbortPolicy();

            this.executor = new ThreadPoolExecutor(mCorePoolSize, mMaxPoolSize, mKeepAliveTime, mKeepAliveTimeUnit, mWorkQueue, threadFactory, mDefaultHandler);
        }
    }

    public void execute(Runnable command) {
        executor.execute(command);
    }
}
