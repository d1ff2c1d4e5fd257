// Stand-in for the crash SDK's process and memory facts: the process name, whether it is the app's main one, its memory, its error state.
package com.bytedance.app.system;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class MemoryStats {
    public static String getProcessName(Context context) {
        return ProcessNameUtils.getProcessName(context);
    }

    public static boolean isMainProcess(Context context) {
        String processName = getProcessName(context);
        return TextUtils.isEmpty(processName) || TextUtils.equals(processName, context.getPackageName());
    }

    /** An isolated process (a stub of another) gets no crash SDK. */
    public static boolean isStubbed(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && Process.isIsolated();
    }

    public static void collectMemoryInfo(Context context, JSONObject payload) {
        if (payload == null) {
            return;
        }
        Runtime runtime = Runtime.getRuntime();
        try {
            payload.put("memory_max", runtime.maxMemory());
            payload.put("memory_total", runtime.totalMemory());
            payload.put("memory_free", runtime.freeMemory());
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager != null) {
                ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                activityManager.getMemoryInfo(memoryInfo);
                payload.put("system_memory_available", memoryInfo.availMem);
                payload.put("system_memory_low", memoryInfo.lowMemory);
            }
        } catch (JSONException ignored) {
        }
    }

    /** Waits up to timeout milliseconds for the system to list this process as not responding. */
    public static ActivityManager.ProcessErrorStateInfo waitForProcessError(Context context, int timeout) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return null;
        }
        long end = SystemClock.uptimeMillis() + timeout;
        do {
            List<ActivityManager.ProcessErrorStateInfo> errors = activityManager.getProcessesInErrorState();
            if (errors != null) {
                for (ActivityManager.ProcessErrorStateInfo info : errors) {
                    if (info.pid == Process.myPid() && info.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
                        return info;
                    }
                }
            }
            SystemClock.sleep(200);
        } while (SystemClock.uptimeMillis() < end);
        return null;
    }
}
