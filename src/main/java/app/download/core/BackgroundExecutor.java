/*
 * Runs tasks on one lazily created single-thread executor, so by default tasks run one at a time
 * in the order they were submitted.
 */
package app.download.core;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class BackgroundExecutor {
    public static volatile Executor executor;

    public static void execute(Runnable task) {
        if (executor == null) {
            synchronized (BackgroundExecutor.class) {
                // The second null check inside the lock stops racing callers from creating two
                // executors.
                if (executor == null) {
                    executor = Executors.newSingleThreadExecutor();
                }
            }
        }
        executor.execute(task);
    }
}
