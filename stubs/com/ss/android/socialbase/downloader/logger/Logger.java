// Stand-in for the download library's logger: writes to the Android log.
package com.ss.android.socialbase.downloader.logger;

import android.util.Log;

public class Logger {

    private static final String DEFAULT_TAG = "Downloader";

    public static boolean isDebugEnabled() {
        return Log.isLoggable(DEFAULT_TAG, Log.DEBUG);
    }

    public static void debug(String message) {
        Log.d(DEFAULT_TAG, String.valueOf(message));
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void verbose(String tag, String message) {
        Log.v(tag, String.valueOf(message));
    }

    public static void log(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void warn(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
