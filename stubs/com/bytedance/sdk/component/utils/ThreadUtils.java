// Stand-in for the ad SDK's thread helper: the main thread's handler and a worker thread's handler.
package com.bytedance.sdk.component.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class ThreadUtils {
    private static volatile Handler mainHandler;
    private static volatile Handler handler;
    private static volatile HandlerThread handlerThread;

    public static Handler getMainHandler() {
        if (mainHandler == null) {
            synchronized (ThreadUtils.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }

    // A handler on a worker thread, for delayed background work.
    public static Handler getHandler() {
        if (handler == null) {
            synchronized (ThreadUtils.class) {
                if (handler == null) {
                    handler = new Handler(getHandlerThread().getLooper());
                }
            }
        }
        return handler;
    }

    // The worker thread behind getHandler(), started on first use.
    public static HandlerThread getHandlerThread() {
        if (handlerThread == null) {
            synchronized (ThreadUtils.class) {
                if (handlerThread == null) {
                    HandlerThread thread = new HandlerThread("sdk_worker");
                    thread.start();
                    handlerThread = thread;
                }
            }
        }
        return handlerThread;
    }
}
