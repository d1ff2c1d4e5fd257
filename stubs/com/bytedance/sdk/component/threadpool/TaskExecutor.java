// Stand-in for the ad SDK's task pool: runs the tasks it is given on a plain thread pool.
package com.bytedance.sdk.component.threadpool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class TaskExecutor {
    public static final int THREAD_COUNT = Runtime.getRuntime().availableProcessors();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static volatile boolean enabled = true;

    public static ExecutorService getExecutor() {
        return EXECUTOR;
    }

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }

    public static void execute(Runnable task, int priority) {
        EXECUTOR.execute(task);
    }

    public static Future<?> submit(Runnable task) {
        return EXECUTOR.submit(task);
    }

    public static Future<?> submit(Runnable task, int priority) {
        return EXECUTOR.submit(task);
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static boolean isAvailable() {
        return enabled;
    }
}
