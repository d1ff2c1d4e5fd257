// Stand-in for the SDK's periodic task: runs itself on its handler after a delay, and again after each interval it is given.
package com.bytedance.core.task;

import android.os.Handler;

public abstract class PeriodicTask implements Runnable {
    private final Handler handler;
    private final long delay;
    private final long interval;

    public PeriodicTask(Handler handler, long delay, long interval) {
        this.handler = handler;
        this.delay = delay;
        this.interval = interval;
    }

    public long getInterval() {
        return interval;
    }

    public void schedule(long delayMillis) {
        if (handler != null) {
            handler.postDelayed(this, delayMillis);
        }
    }
}
