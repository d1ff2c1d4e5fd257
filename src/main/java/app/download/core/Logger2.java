/*
 * Static logging facade over AppLog. info, debug and d go to AppLog's info and debug methods, log
 * and c go to its plain or tagged message methods, and the error variants go to logError under
 * AppLog's default tag. verbose writes directly to the Android log, and only while AppLog.enabled
 * is set.
 */
package app.download.core;

import android.util.Log;

public class Logger2 {

    public static void info(String message) {
        AppLog.logInfo(message);
    }

    public static void info(String tag, String message) {
        AppLog.logInfo(tag, message);
    }

    public static void debug(String message) {
        AppLog.logDebug(message);
    }

    public static void d(String message) {
        AppLog.logDebug(message);
    }

    public static void verbose(String message) {
        if (AppLog.enabled) {
            Log.v(AppLog.defaultTag, message);
        }
    }

    public static void log(String message) {
        AppLog.logMessage(message);
    }

    public static void log(String tag, String message) {
        AppLog.logWithTag(tag, message);
    }

    public static void c(String tag, String message) {
        AppLog.logWithTag(tag, message);
    }

    public static void error(String message) {
        AppLog.logError(AppLog.defaultTag, message);
    }

    /**
     * The two strings are joined with no separator before they are logged.
     */
    public static void error(String message, String detail) {
        AppLog.logError(AppLog.defaultTag, message + detail);
    }

    public static void logError(String message) {
        AppLog.logError(AppLog.defaultTag, message);
    }
}
