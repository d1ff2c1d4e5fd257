// Stand-in for the crash SDK's worker thread: the handler that its start-up and upload tasks are posted to.
package com.bytedance.monitor;

import android.os.Handler;
import android.os.HandlerThread;

public class Tracker {
    private static Handler handler;

    public static synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("tracker");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }
}
