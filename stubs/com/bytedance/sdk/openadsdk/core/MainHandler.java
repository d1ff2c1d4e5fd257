// Stand-in for the ad SDK's main-thread handler.
package com.bytedance.sdk.openadsdk.core;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicBoolean;

public class MainHandler {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    // When the SDK's classes were loaded, whether it has been started, and whether no session has been reported yet.
    public static final long launchTime = SystemClock.elapsedRealtime();
    public static final AtomicBoolean started = new AtomicBoolean(false);
    public static final AtomicBoolean sessionFlag = new AtomicBoolean(true);
    // Whether the SDK's native library has been loaded.
    public static volatile boolean nativeLibLoaded;

    public static Handler getHandler() {
        return HANDLER;
    }
}
