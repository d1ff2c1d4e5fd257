// Stand-in for the download library's worker thread: a handler thread that runs posted work in order.
package com.ss.android.socialbase.downloader.task;

import android.os.Handler;
import android.os.HandlerThread;

public class TaskHandler extends HandlerThread {

    private Handler handler;

    public TaskHandler(String name) {
        super(name);
    }

    @Override
    protected void onLooperPrepared() {
        synchronized (this) {
            handler = new Handler(getLooper());
        }
    }

    private synchronized Handler handler() {
        if (handler == null) {
            handler = new Handler(getLooper());
        }
        return handler;
    }

    public void post(Runnable runnable) {
        handler().post(runnable);
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        handler().postDelayed(runnable, delayMillis);
    }
}
