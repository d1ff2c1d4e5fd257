// Stand-in for the ad SDK's logger: writes to the Android log and hands each message to the loggers added
package com.kwad.sdk.core.log;

import android.util.Log;

import com.kwad.sdk.core.log.api.Logger;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Logger2 {
    private static final List<Logger> LOGGERS = new CopyOnWriteArrayList<>();

    public static void addLogger(Logger logger) {
        if (logger != null) {
            LOGGERS.add(logger);
        }
    }

    private static Logger logReporter;

    /** Sets the one log reporter (null removes it), beside the loggers added. */
    public static synchronized void setLogReporter(Logger reporter) {
        if (logReporter != null) {
            LOGGERS.remove(logReporter);
        }
        logReporter = reporter;
        addLogger(reporter);
    }

    private Logger2() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
        for (Logger logger : LOGGERS) {
            logger.d(tag, message);
        }
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
        for (Logger logger : LOGGERS) {
            logger.i(tag, message);
        }
    }

    public static void w(String tag, String message) {
        Log.w(tag, String.valueOf(message));
        for (Logger logger : LOGGERS) {
            logger.w(tag, message);
        }
    }

    public static void w(String tag, Throwable throwable) {
        Log.w(tag, throwable);
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
        for (Logger logger : LOGGERS) {
            logger.e(tag, message);
        }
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
