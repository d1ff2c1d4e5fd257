// Stand-in for the ad SDK's logger: writes to the Android log
package com.kwad.sdk.core.log;

import android.util.Log;

public final class Logger2 {
    private Logger2() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void w(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void w(String tag, Throwable throwable) {
        Log.w(tag, throwable);
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, String.valueOf(message), throwable);
    }

    public static void log(String tag, String message) {
        d(tag, message);
    }

    public static void printStackTrace(Throwable throwable) {
        Log.w("", throwable);
    }

    public static void printStackTraceOnly(Throwable throwable) {
        printStackTrace(throwable);
    }
}
