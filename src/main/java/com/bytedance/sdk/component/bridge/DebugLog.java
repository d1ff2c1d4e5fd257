/*
 * Routes every bridge log call through a single static enabled flag, set by BridgeClient from its
 * config; when the flag is off, each method does nothing.
 */
package com.bytedance.sdk.component.bridge;

import android.util.Log;

import com.bytedance.sdk.component.utils.LogUtils;

import app.download.core.StringHelper;

public class DebugLog {
    public static boolean enabled;

    public static void logInfo(String message) {
        if (enabled) {
            LogUtils.info(StringHelper.getString(""), message);
        }
    }

    /**
     * Writes the message with its throwable, then the full stack trace as a second entry, both at
     * info level.
     */
    public static void logError(String s, Throwable e) {
        if (enabled) {
            LogUtils.info(StringHelper.getString(""), s, e);
            LogUtils.info(StringHelper.getString(""), StringHelper.getString("") + Log.getStackTraceString(e));
        }
    }

    /**
     * When logging is off the exception is dropped and the caller carries on; when on, it is
     * thrown to the caller.
     */
    public static void throwIfEnabled(RuntimeException e) {
        if (enabled) {
            throw e;
        }
    }

    public static void setEnabled(boolean enabled) {
        DebugLog.enabled = enabled;
    }

    public static void logDebug(String s) {
        if (enabled) {
            LogUtils.debug(StringHelper.getString(""), s);
        }
    }

    /**
     * Logs the message at warning level, then the stack trace at error level.
     */
    public static void logWarning(String s, Throwable e) {
        if (enabled) {
            LogUtils.warn(StringHelper.getString(""), s, e);
            LogUtils.error(StringHelper.getString(""), StringHelper.getString("") + Log.getStackTraceString(e));
        }
    }
}
