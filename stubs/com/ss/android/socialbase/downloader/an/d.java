// Stand-in for the download library's log (obfuscated name): writes to the Android log.
package com.ss.android.socialbase.downloader.an;

import android.util.Log;

public class d {

    public static boolean d() {
        return Log.isLoggable("Downloader", Log.DEBUG);
    }

    public static void hc(String tag, String message) {
        Log.d("Downloader" + tag, String.valueOf(message));
    }

    public static void b(String tag, String message) {
        Log.i("Downloader" + tag, String.valueOf(message));
    }

    public static void c(String tag, String message) {
        Log.w("Downloader" + tag, String.valueOf(message));
    }

    public static void u(String tag, String message) {
        Log.e("Downloader" + tag, String.valueOf(message));
    }

    public static void d(String tag, String message, Throwable error) {
        Log.e("Downloader" + tag, String.valueOf(message), error);
    }
}
