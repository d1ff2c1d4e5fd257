/*
 * Writes a message to the Android log at the given priority and appends the error's stack trace
 * when an error is given.
 */
package app.download.core;

import android.util.Log;

public final class LogDispatcher {
    public static void log(int priority, String tag, Throwable error, String message) {
        Log.println(priority, tag, error == null ? message : message + '\n' + Log.getStackTraceString(error));
    }
}
