// Stand-in for the ad mediation adapter's log: writes to the Android log.
package com.bytedance.msdk.adapter.gdt.base.utils;

import android.util.Log;

public class MediationApiLog {

    public static void i(String message) {
        Log.i("MediationApiLog", String.valueOf(message));
    }
}
