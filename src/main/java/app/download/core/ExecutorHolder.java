/*
 * Process-wide thread pool built once through the InstanceHolder idiom; the constructor ignores
 * its argument. The core size is availableProcessors minus one, clamped to 2..4, and the maximum
 * size is at least 3.
 */
package app.download.core;

import android.annotation.SuppressLint;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorHolder {

    public ThreadPoolExecutor executor;

    public static class InstanceHolder {
        @SuppressLint("StaticFieldLeak")
        public static final ExecutorHolder instance = new ExecutorHolder(null);
    }

    public ExecutorHolder(ExecutorConfig ignored) {
        // A freshly constructed object has a null executor, so this branch always runs.
        if (this.executor == null) {
            // With 8 cores, 7 is clamped to 4; with 2 cores, 1 is raised to 2.
            int corePoolSize = Math.min(Math.max(2, Runtime.getRuntime().availableProcessors() - 1), 4);
            int maxCorePoolSize = Math.max(corePoolSize, 3);
            int keepAliveTime = 5;
            TimeUnit keepAliveUnit = TimeUnit.MINUTES;

            // This queue has no capacity bound, so once core threads are busy, tasks wait here;
            // ThreadPoolExecutor adds threads beyond the core only when the queue refuses an
            // offer.
            BlockingQueue<Runnable> workQueue = new LinkedBlockingDeque<>();
            ThreadFactory threadFactory = Executors.defaultThreadFactory();

            ThreadPoolExecutor.AbortPolicy handler = new ThreadPoolExecutor.AbortPolicy();

            this.executor = new ThreadPoolExecutor(
                    corePoolSize,
                    maxCorePoolSize,
                    keepAliveTime,
                    keepAliveUnit,
                    workQueue,
                    threadFactory,
                    handler
            );
        }
    }
}
