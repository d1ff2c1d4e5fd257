// Stand-in for the mediation SDK's network helper: the active network's type and sub-type, or null without one.
package com.bytedance.msdk.common;

import android.content.Context;
import android.net.ConnectivityManager;

public class NetworkUtils {
    public static NetworkInfo getNetworkInfo(Context context) {
        if (context == null) {
            return null;
        }
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            android.net.NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            return info == null ? null : new NetworkInfo(info.getType(), info.getSubtype());
        } catch (Exception e) {
            return null;
        }
    }
}
