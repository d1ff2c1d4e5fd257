// Stand-in for the download library's debug logger: writes to the Android log when its tag is loggable.
package com.ss.android.socialbase.downloader.logger;

import android.util.Log;

public class DownloadLogger {

    private static final String TAG = "DownloadLogger";

    public static boolean isEnabled() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
