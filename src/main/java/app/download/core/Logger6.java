/*
 * Static logging front end: debug writes to the Android log only when DebugConfig.enabled is set,
 * while info and error pass the message and any throwable to the shared OnceLogger's
 * logWarningOnce.
 */
package app.download.core;

import android.util.Log;

public class Logger6 {
    /**
     * Declared as TaskMarker, but every method casts it to OnceLogger, so assigning another
     * implementation makes them throw ClassCastException.
     */
    public static TaskMarker logger = new OnceLogger();

    public static void debug(String message) {
        if (((OnceLogger) logger) == null) {
            throw null;
        }
        if (DebugConfig.enabled) {
            Log.d(StringHelper.getString(""), message, null);
        }
    }

    public static void info(String message) {
        ((OnceLogger) logger).logWarningOnce(message, null);
    }

    public static void error(String message, Throwable error) {
        ((OnceLogger) logger).logWarningOnce(message, error);
    }
}
