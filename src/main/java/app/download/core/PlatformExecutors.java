/*
 * Factory for a general-purpose thread pool sized from the number of CPU cores.
 */
package app.download.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class PlatformExecutors {
    public static ExecutorService newThreadPool() {
        int cores = Runtime.getRuntime().availableProcessors();
        // With 4 cores this gives 5 core threads and up to 9 in total; allowCoreThreadTimeOut ends
        // every thread that stays idle for 1 second, so an idle pool holds no threads.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(cores + 1, cores * 2 + 1, 1L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }
}
