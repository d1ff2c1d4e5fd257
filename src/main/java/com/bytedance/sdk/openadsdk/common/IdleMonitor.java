/*
 * Detects inactivity. start schedules a task on a one-thread executor that runs every period
 * milliseconds and compares the current time with lastActiveTime. Once the gap exceeds timeoutMs,
 * the task shuts the executor down and calls onTimeout with code 0, so the callback fires at most
 * once per start. Callers report activity through setLastActiveTime, and stop ends the checks
 * early. isStopped is true both after shutdown and before start has ever run.
 */
package com.bytedance.sdk.openadsdk.common;

import com.bytedance.sdk.component.threadpool.NamedThreadFactory;
import com.bytedance.sdk.component.threadpool.ThreadPools;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.download.core.StringHelper;

public class IdleMonitor {

    public TimeoutCallback callback;
    public ScheduledExecutorService executor = null;
    public long lastActiveTime = 0L;
    public int timeoutMs = 700;

    public IdleMonitor(TimeoutCallback callback, int timeoutMs) {
        this.callback = callback;
        this.timeoutMs = timeoutMs;
    }

    public void stop() {
        if (executor != null) {
            executor.shutdown();
        }
    }

    /**
     * The first check runs with zero delay. Because lastActiveTime starts at 0, setLastActiveTime
     * must be called before start, or the first tick sees a huge gap and times out at once.
     */
    public void start(final int period) {
        executor = ThreadPools.newScheduledExecutor(1, new NamedThreadFactory(StringHelper.getString("")));
        executor.scheduleAtFixedRate(new Runnable() {
            public void run() {
                long currentTime = System.currentTimeMillis();
                long interval = currentTime - lastActiveTime;
                if (interval > timeoutMs) {
                    executor.shutdown();
                    if (callback != null) {
                        callback.onTimeout(0, StringHelper.getString(""));
                    }
                }
            }
        }, 0L, period, TimeUnit.MILLISECONDS);
    }

    /**
     * Takes a timestamp in System.currentTimeMillis units, since the scheduled check subtracts it
     * from that clock.
     */
    public void setLastActiveTime(long t) {
        lastActiveTime = t;
    }

    public boolean isStopped() {
        if (executor != null) {
            return executor.isShutdown();
        } else {
            return true;
        }
    }

}
