// Stand-in for the ad SDK's IO and main-thread helper
package com.kwad.sdk.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import java.io.Closeable;
import java.net.HttpURLConnection;

public final class IoUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private IoUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable ignored) {
            }
        }
    }

    public static void closeQuietly(android.database.Cursor cursor) {
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Throwable ignored) {
            }
        }
    }

    public static void disconnectQuietly(HttpURLConnection connection) {
        if (connection != null) {
            try {
                connection.disconnect();
            } catch (Throwable ignored) {
            }
        }
    }

    public static boolean isInvalidUrl(String url) {
        return TextUtils.isEmpty(url) || !(url.startsWith("http://") || url.startsWith("https://"));
    }

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    public static void postOnUiThread(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void runOnUiThreadDelay(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    public static void postDelayed(Runnable runnable, Object token, long delayMillis) {
        MAIN.postAtTime(runnable, token, SystemClock.uptimeMillis() + delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        MAIN.removeCallbacks(runnable);
    }
}
