// Stand-in for the ad SDK's exception log: writes the exception to the Android log.
package com.bytedance.sdk.openadsdk.api;

import android.util.Log;

public class ExceptionLogger {
    public static void log(Throwable throwable) {
        Log.w("ExceptionLogger", throwable);
    }
}
