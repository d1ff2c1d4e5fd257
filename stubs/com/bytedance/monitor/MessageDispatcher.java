// Stand-in for the crash SDK's monitor thread: runs tasks after a delay, or a number of times at an interval, on one background thread.
package com.bytedance.monitor;

import android.os.Handler;
import android.os.HandlerThread;

public class MessageDispatcher {
    private static MessageDispatcher instance;
    private final Handler handler;

    private MessageDispatcher() {
        HandlerThread thread = new HandlerThread("monitor");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static synchronized MessageDispatcher getInstance() {
        if (instance == null) {
            instance = new MessageDispatcher();
        }
        return instance;
    }

    public void schedule(long delayMillis, Runnable task) {
        handler.postDelayed(task, delayMillis);
    }

    /** Runs task after delayMillis, then again every intervalMillis, times times in all. */
    public void scheduleRepeated(long delayMillis, final Runnable task, final int times, final long intervalMillis) {
        handler.postDelayed(new Runnable() {
            int left = times;

            @Override
            public void run() {
                task.run();
                if (--left > 0) {
                    handler.postDelayed(this, intervalMillis);
                }
            }
        }, delayMillis);
    }
}
