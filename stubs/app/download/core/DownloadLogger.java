// Stand-in for the ad-download library's logger (renamed): writes to the Android log.
package app.download.core;

import android.util.Log;

public class DownloadLogger {
    private static final String TAG = "DownloadLogger";

    public static class Holder {
        public static final DownloadLogger INSTANCE = new DownloadLogger();
    }

    /** Logs a message; an error one when {@code error}. */
    public void log(boolean error, String message) {
        if (error) {
            Log.e(TAG, String.valueOf(message));
        } else {
            Log.d(TAG, String.valueOf(message));
        }
    }

    public void logException(boolean error, Throwable throwable, String message) {
        if (error) {
            Log.e(TAG, String.valueOf(message), throwable);
        } else {
            Log.w(TAG, String.valueOf(message), throwable);
        }
    }

    /** Logs a plain message. */
    public void logMessage(String message) {
        log(false, message);
    }
}
