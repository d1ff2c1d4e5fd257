// Stand-in for the ad SDK's animation log: warnings go to the Android log.
package com.bytedance.adsdk.lottie.util;

import android.util.Log;

public class LottieLog {
    public static void warning(String message) {
        Log.w("LottieLog", message);
    }
}
