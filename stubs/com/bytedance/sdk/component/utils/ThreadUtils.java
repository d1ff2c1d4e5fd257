// Stand-in for the ad SDK's thread helper: the main thread's handler.
package com.bytedance.sdk.component.utils;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {
    private static volatile Handler mainHandler;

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
}
