// Stand-in for the mediation SDK's thread helper: runs a task on a background thread.
package com.bytedance.msdk.d.u;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class an {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    // Runs a task on the main thread.
    public static void b(Runnable task) {
        if (task != null) {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(task);
        }
    }

    public static void c(Runnable task) {
        if (task != null) {
            EXECUTOR.execute(task);
        }
    }

    public static void d(Runnable task) {
        c(task);
    }

    // Runs a task on the main thread after a delay.
    public static void d(Runnable task, long delayMillis) {
        if (task != null) {
            new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(task, delayMillis);
        }
    }
}
