/*
 * Filters log calls through a global on/off check and a numeric level before forwarding them to
 * LogUtils. Output becomes possible once GlobalSettings.debug is set or enableLogging has run.
 * Each forwarding method then compares logLevel with its own threshold, so lowering logLevel lets
 * more calls through.
 */
package com.bytedance.msdk.util;

import app.download.core.StringHelper;

import com.bytedance.msdk.global.GlobalSettings;
import com.bytedance.sdk.component.utils.LogUtils;

/*
 * 日志封装
 */
public class Logger2 {
    public static boolean enabled = true;
    public static boolean initialized;
    // 当前日志层级，常量定义为: 2|3|4|5|6 = Verbose|Debug|Info|Warn|Error
    public static int logLevel = 4;

    /*
     * 是否开启日志
     */
    public static boolean isLoggingEnabled() {
        return (GlobalSettings.debug || initialized);
    }

    /**
     * Turns output on even when the debug flag is off, and lowers the level from the default 4 to
     * 3.
     */
    public static void enableLogging() {
        initialized = true;
        setLogLevel(3);
    }


    public static void logVerbose(String tag, String msg) {
        isLoggingEnabled();
    }

    public static void logVerbose(String tag, String msg, Throwable throwable) {
        logVerboseError(tag, msg, throwable);
    }

    public static void logVerboseError(String tag, String msg, Throwable throwable) {
        if (!isLoggingEnabled()) {
            return;
        }
    }

    public static void setLogLevel(int logLevel) {
        Logger2.logLevel = logLevel;
    }

    public static void logVerboseMessage(String msg) {
        if (!isLoggingEnabled()) {
            return;
        }
        logVerbose(StringHelper.getString(""), msg);
    }

    public static void logWarnMessage(String msg) {
        if (!isLoggingEnabled()) {
            return;
        }
        logWarn(StringHelper.getString(""), msg);
    }

    public static void logInfoMessage(String msg) {
        if (!isLoggingEnabled()) {
            return;
        }
        logInfo(StringHelper.getString(""), msg);
    }

    public static void logDebug(String tag, String msg) {
        if (!isLoggingEnabled()) {
            return;
        }
        if (msg == null) {
            return;
        }
        // Writes while logLevel is 5 or less, so setLogLevel(6) silences this method and logInfo
        // but still lets logWarn and logError through.
        if (logLevel <= 5) {
            LogUtils.warn(tag, msg);
        }
    }

    public static void logInfo(String tag, String msg) {
        if (!isLoggingEnabled()) {
            return;
        }
        if (msg == null) {
            return;
        }
        // At the default level 4 this writes; setLogLevel(5) suppresses it.
        if (logLevel <= 4) {
            LogUtils.info(tag, msg);
        }
    }
    public static void logWarn(String tag, String msg) {
        if (!isLoggingEnabled()) {
            return;
        }
        if (msg == null) {
            return;
        }
        if (logLevel <= 6) {
            LogUtils.error(tag, msg);
        }
    }

    public static void logError(String tag, String msg, Throwable throwable) {
        if (!isLoggingEnabled()) {
            return;
        }
        // Skipped only when both message and throwable are null; a throwable alone is still logged
        // with a null message.
        if (msg == null && throwable == null) {
            return;
        }
        if (logLevel <= 6) {
            LogUtils.error(tag, msg, throwable);
        }
    }

}
