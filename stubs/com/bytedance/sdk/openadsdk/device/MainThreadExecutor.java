// Stand-in for the ad SDK's thread helper: background tasks go to the task pool, UI work to the main thread.
package com.bytedance.sdk.openadsdk.device;

import android.os.Looper;

import com.bytedance.sdk.component.threadpool.TaskExecutor;
import com.bytedance.sdk.component.utils.ThreadUtils;

public class MainThreadExecutor {
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void execute(Runnable task) {
        TaskExecutor.execute(task);
    }

    public static void submit(Runnable task) {
        TaskExecutor.execute(task);
    }

    public static void runAsync(Runnable task) {
        TaskExecutor.execute(task);
    }

    public static void post(Runnable task) {
        ThreadUtils.getMainHandler().post(task);
    }

    public static void runOnMain(Runnable task) {
        if (isMainThread()) {
            task.run();
        } else {
            post(task);
        }
    }

    public static void runOnMainThread(Runnable task) {
        runOnMain(task);
    }

    public static void runOnUiThread(Runnable task) {
        runOnMain(task);
    }
}
