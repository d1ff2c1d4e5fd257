// Stand-in for the mediation SDK's network and process helper: it asks the app's helpers com.bytedance.app.system.NetworkUtils and ProcessNameUtils.
package com.bytedance.msdk.network;

import android.content.Context;

import com.bytedance.app.system.NetworkUtils;
import com.bytedance.monitor.core.report.net.NetworkType;

/**
 * All three connection checks ask isNetworkAvailable; Wi-Fi compares network type; main thread
 * compares loopers, ignoring context.
 */
public class ThreadRunner {
    public static boolean isConnected(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        return isConnected(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return isConnected(context);
    }

    public static boolean isMainThread(Context context) {
        return android.os.Looper.myLooper() == android.os.Looper.getMainLooper();
    }

    public static String getCurrentProcessName() {
        return com.bytedance.app.system.ProcessNameUtils.getProcessName(com.bytedance.msdk.core.AdManager.getContext());
    }

    public static boolean isWifiConnected(Context context) {
        return NetworkUtils.getNetworkType(context) == NetworkType.WIFI;
    }
}
