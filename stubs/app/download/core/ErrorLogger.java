// Stand-in for the device-id (OAID) library's log: writes what it is given to the Android log.
package app.download.core;

import android.util.Log;

public final class ErrorLogger {
    public static void log(Object message) {
        if (message instanceof Throwable) {
            Log.w(ErrorLogger.class.getSimpleName(), (Throwable) message);
        } else {
            Log.d(ErrorLogger.class.getSimpleName(), String.valueOf(message));
        }
    }

    public static void logException(Throwable error) {
        log(error);
    }

    public static void logMessage(String message) {
        log(message);
    }
}
