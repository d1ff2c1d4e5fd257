/*
 * Forwards logging calls to a single ALogger obtained lazily from AdCacheCleaner. Each method
 * fetches the logger through getLogger and returns quietly when none is available, so callers need
 * no null check. Each method maps to one ALogger call: debugLog to logTrace, verboseLog to
 * uploadLog, logError to logInfo, logInfo to logEvent, logErrorWithThrowable to logError, and
 * logInfoWithThrowable to logWarning. The setup methods map the same way: logJson to init,
 * logWithContext to setup, logMessage to setTag, clearLog to close, and release to clear.
 * LogManager drives the start-up order: logJson, logWithContext, logMessage, then release.
 */
package com.bytedance.sdk.openadsdk.core.log;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.AdCacheCleaner;

import org.json.JSONObject;

import app.download.core.ALogger;

/**
 * 日志模块代理类
 */
public class LogProxy {

    public static ALogger logger;

    /**
     * A null result is not cached, so later calls retry the lookup until AdCacheCleaner supplies a
     * logger.
     */
    public static ALogger getLogger() {
        // 延迟初始化单例模式
        if (logger == null) {
            logger = AdCacheCleaner.getInstance().getLogger();
        }
        return logger;
    }

    public static void debugLog(String tag, String message) {
        ALogger impl = getLogger();
        if (impl == null) return;
        impl.logTrace(tag, message);
    }

    public static void verboseLog(String tag, String message) {
        ALogger impl = getLogger();
        if (impl == null) return;
        impl.uploadLog(tag, message);
    }

    public static void clearLog() {
        ALogger impl = getLogger();
        if (impl == null) return;
        impl.close();
    }

    /**
     * Returns true whenever a logger exists, whatever init does with the JSON. LogManager treats
     * false as a failed start.
     */
    public static boolean logJson(Context context, JSONObject json) {
        ALogger impl = getLogger();
        if (impl == null) return false;
        impl.init(context, json);
        return true;
    }

    public static void logWithContext(Context context, String folderName, String logName) {
        ALogger impl = getLogger();
        if (impl == null) return;
        impl.setup(context, folderName, logName);
    }

    public static void logMessage(String folderName) {
        ALogger impl = getLogger();
        if (impl == null) return;
        impl.setTag(folderName);
    }

    public static void logError(String tag, String message) {
        ALogger impl = getLogger();
        if (impl == null) return;
        impl.logInfo(tag, message);
    }

    public static void logErrorWithThrowable(String tag, String
            message, Throwable throwable) {
        ALogger impl = getLogger();
        if (impl == null) return;
        impl.logError(tag, message, throwable);
    }

    public static void logException(String tag, Throwable throwable) {
        ALogger impl = getLogger();
        if (impl == null) return;
        impl.logException(tag, throwable);
    }

    /**
     * Skips reconfiguration when no logger can be obtained. Otherwise LogManager.initWithConfig
     * either starts the service or applies the new settings.
     */
    public static void setLogConfig(LogConfig config) {
        if (getLogger() == null) return;
        LogManager.initWithConfig(config);
    }

    public static void logInfo(String tag, String message) {
        ALogger impl = getLogger();
        if (impl == null) return;
        impl.logEvent(tag, message);
    }

    public static void logInfoWithThrowable(String tag, String message, Throwable throwable) {
        ALogger impl = getLogger();
        if (impl == null) return;
        impl.logWarning(tag, message, throwable);
    }

    public static void setLogLevel(int level) {
        ALogger impl = getLogger();
        if (impl == null) return;
        impl.setLevel(level);
    }

    public static void flush() {
        ALogger impl = getLogger();
        if (impl == null) return;
        impl.flush();
    }

    /**
     * LogManager calls this as the last step of start-up, after the initialized flag is set.
     */
    public static void release() {
        ALogger impl = getLogger();
        if (impl == null) return;
        impl.clear();
    }

}
