// Stand-in for the ad SDK's scheduler: runs tasks after a delay on one plain scheduler thread.
package com.bytedance.sdk.component.adexpress.image;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class ScheduleUtils {
    private static final ScheduledExecutorService SCHEDULER = Executors.newSingleThreadScheduledExecutor();

    public static ScheduledFuture<?> schedule(Runnable task, long delay, TimeUnit unit) {
        return SCHEDULER.schedule(task, delay, unit);
    }

    public static java.util.concurrent.Future<?> submit(Runnable task, int priority) {
        return SCHEDULER.submit(task);
    }
}
