// Stand-in for the ad SDK's settings tracer: writes to the platform log.
package com.bytedance.sdk.component.tt.settings;

import android.util.Log;

public class Tracer {
    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void warn(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }
}
