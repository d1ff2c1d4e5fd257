// Stand-in for the ad SDK's network debug log: on when the "ttnet" log tag is loggable at debug level; lines go to Logcat.
package com.bytedance.sdk.component.tt.settings;

import android.util.Log;

public class DebugLog {
    private static final String TAG = "ttnet";

    public static boolean isDebug() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static void log(String tag, String message) {
        Log.d(TAG, tag + " " + message);
    }
}
