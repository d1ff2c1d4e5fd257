// Stand-in for the ad SDK's logger: writes what it is given to the platform log.
package com.bytedance.sdk.component.utils;

import android.util.Log;

import java.util.Arrays;

public class mq {
    public static void b(Object... parts) {
        Log.w("mq", Arrays.toString(parts));
    }

    public static void c(Object... parts) {
        Log.d("mq", Arrays.toString(parts));
    }

    public static void d(Object... parts) {
        Log.e("mq", Arrays.toString(parts));
    }

    public static void hc(Object... parts) {
        Log.i("mq", Arrays.toString(parts));
    }
}
