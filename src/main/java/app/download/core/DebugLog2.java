/*
 * Thin facade over android.util.Log that writes only while AppLog.enabled is true. Each message is
 * prefixed with the name of the calling thread through buildMessage.
 */
package app.download.core;

import android.util.Log;

public class DebugLog2 {

    /**
     * TAG is copied from AppLog.defaultTag once, when the class initializes.
     */
    public static final String TAG = AppLog.defaultTag;

    public static String buildMessage(String message) {
        return Thread.currentThread().getName() + StringHelper.getString("") + message;
    }

    public static void debug(String message) {
        if (AppLog.enabled) {
            Log.d(TAG, buildMessage(message));
        }
    }

    /**
     * log is only an alias for the debug level.
     */
    public static void log(String message) {
        debug(message);
    }

    public static void info(String message) {
        if (AppLog.enabled) {
            Log.i(TAG, buildMessage(message));
        }
    }

    public static void warn(String message) {
        if (AppLog.enabled) {
            Log.w(TAG, buildMessage(message));
        }
    }

    public static void error(String message) {
        if (AppLog.enabled) {
            Log.e(TAG, buildMessage(message));
        }
    }
}
