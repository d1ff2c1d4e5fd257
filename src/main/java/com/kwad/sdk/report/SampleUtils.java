/*
 * Shared helpers for the sampling code: a single-thread executor that runs ScheduledTask work in
 * submission order, a main-thread Handler, the rounded reciprocal used as a sample weight, list
 * and resource helpers that accept null, and tagged debug logging.
 */
package com.kwad.sdk.report;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import com.kwad.sdk.utils.ScheduledTask;

import app.download.core.StringHelper;

public final class SampleUtils {

    public static final AtomicInteger threadCounter = new AtomicInteger(1);
    /**
     * One core thread, one maximum thread and an unbounded queue: tasks never run at the same
     * time, they run in the order submitted, and none are rejected for lack of capacity.
     */
    public static final ExecutorService executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), new ThreadFactory() {
        @Override
        public final Thread newThread(Runnable runnable) {
            ThreadGroup threadGroup = Thread.currentThread().getThreadGroup();
            StringBuilder sb = new StringBuilder(StringHelper.getString(""));
            sb.append(SampleUtils.getThreadCounter().getAndIncrement());
            Thread thread = new Thread(threadGroup, runnable, sb.toString(), 0);
            // A new thread inherits daemon status from the thread that creates it, so this reset
            // keeps workers non-daemon even when the first task is submitted from a daemon thread.
            if (thread.isDaemon()) {
                thread.setDaemon(false);
            }
            return thread;
        }
    });
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static AtomicInteger getThreadCounter() {
        return threadCounter;
    }

    public static void execute(ScheduledTask sampleTask) {
        executor.execute(sampleTask);
    }

    public static void logError() {
    }

    public static void logDebug() {
    }

    public static double reciprocal(double d) {
        // Divides 1 by d at scale 0 with half-up rounding, so the result is a whole number: 0.4
        // gives 2.5, which rounds to 3.0, and 0.01 gives 100.0. Going through Double.toString
        // avoids the long binary expansion that new BigDecimal(double) would keep. A d of 0 throws
        // ArithmeticException.
        return new BigDecimal(Double.toString(1.0d)).divide(new BigDecimal(Double.toString(d)), 0, RoundingMode.HALF_UP).doubleValue();
    }

    public static String formatMessage(String message) {
        return message + " " + getLogSuffix();
    }

    public static String getLogSuffix() {
        return "";
    }

    public static boolean isEmpty(@Nullable List<?> list) {
        return list == null || list.isEmpty();
    }

    public static void logD(String tag, String message) {
        Log.d(prefixTag(tag), formatMessage(message));
    }

    /**
     * Only HttpURLConnection has disconnect; other connection types are left untouched, and any
     * error is swallowed.
     */
    public static void disconnectQuietly(URLConnection connection) {
        try {
            if (connection instanceof HttpURLConnection) {
                ((HttpURLConnection) connection).disconnect();
            }
        } catch (Throwable th) {
        }
    }

    /**
     * A null argument is ignored and any failure from close is swallowed.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable th) {
            }
        }
    }

    public static String prefixTag(String tag) {
        return StringHelper.getString("") + tag;
    }
}
