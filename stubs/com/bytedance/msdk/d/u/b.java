// Stand-in for the ad mediation SDK's logger: writes to the platform log.
package com.bytedance.msdk.d.u;

import android.util.Log;

public class b {
    public static void hc(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void c(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void d(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void d() {
    }
}
