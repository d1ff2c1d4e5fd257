// Stand-in for the ad-download library's thread pools (renamed): runs the library's tasks on one worker pool.
package app.download.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ThreadPools3 {
    public final ExecutorService worker = Executors.newCachedThreadPool();
    public final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    /** The pool of install retries, made by DownloadRetryManager on first use. */
    public ExecutorService retryExecutor;

    public static class Holder {
        public static final ThreadPools3 INSTANCE = new ThreadPools3();
    }

    public static class SingletonHolder {
        public static final ThreadPools3 INSTANCE = Holder.INSTANCE;
    }

    public void scheduleDelayed(Runnable task, long delayMillis) {
        scheduler.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
    }

    public void executeOnWorker(Runnable task) {
        worker.execute(task);
    }

    /** Runs a job on the worker threads, or at once on this thread when not in the background. */
    public void execute(Runnable task, boolean background) {
        if (background) {
            worker.execute(task);
        } else {
            task.run();
        }
    }

    /** Runs a job at once on this thread when sync, else on the worker threads. */
    public void executeMaybeSync(Runnable task, boolean sync) {
        execute(task, !sync);
    }

    public java.util.concurrent.Future<?> submit(Runnable task) {
        return worker.submit(task);
    }
}
