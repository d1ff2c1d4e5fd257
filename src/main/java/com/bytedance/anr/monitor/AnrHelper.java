/*
 * Supplies two pieces of ANR evidence for AnrMonitor.reportAnr: a text description of the process
 * error state, and a JSON object holding a formatted snapshot of the main thread's stack taken at
 * the moment of the call.
 */
package com.bytedance.anr.monitor;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;

import com.bytedance.app.system.MemoryStats;
import com.bytedance.app.system.StackTraceUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class AnrHelper {
    public static String getAnrInfo(Context ctx, int timeout) {
        ActivityManager.ProcessErrorStateInfo info = MemoryStats.waitForProcessError(ctx, timeout);
        // Error-state text is produced only when the state belongs to this process's pid; a null
        // state or another process's state gives null, which reportAnr treats as no ANR.
        return info != null && android.os.Process.myPid() == info.pid ? AnrInfoFormatter.formatErrorState(info) : null;
    }

    public static JSONObject getMainThreadStack(boolean enabled) throws JSONException {
        StackTraceElement[] stackTrace = Looper.getMainLooper().getThread().getStackTrace();
        JSONObject result = new JSONObject();
        result.put(StringHelper.getString(""), 1);
        result.put(StringHelper.getString(""), StackTraceUtils.formatStackTrace(stackTrace));
        return result;
    }
}
