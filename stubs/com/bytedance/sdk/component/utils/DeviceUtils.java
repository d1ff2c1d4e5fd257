// Stand-in for the ad SDK's device helper: the network type from the platform (0 none, 1 mobile, 4 wifi).
package com.bytedance.sdk.component.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class DeviceUtils {
    public static int getNetworkType(Context context) {
        if (context == null) {
            return 0;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 4 : 1;
    }

    /** The ringer mode the device is in now (AudioManager's modes), or -1 when unknown. */
    public static int getRingerMode(Context context) {
        android.media.AudioManager audio = context == null ? null : context.getSystemService(android.media.AudioManager.class);
        return audio == null ? -1 : audio.getRingerMode();
    }

    /** Whether an address is a web page's (http or https). */
    public static boolean isWebUrl(String url) {
        String scheme = url == null ? null : android.net.Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /** The mobile network's generation is not read here (it needs the phone-state permission): neither 4G nor 5G. */
    public static boolean is4G(Context context) {
        return false;
    }

    public static boolean is5G(Context context) {
        return false;
    }

    /** Whether the device is on wifi now. */
    public static boolean isWifi(Context context) {
        return getNetworkType(context) == 4;
    }

    /** Whether the device is on any network now. */
    public static boolean isNetworkConnected(Context context) {
        return getNetworkType(context) != 0;
    }

    /** The device's state as events carry it: its network type. */
    public static int getDeviceStatus(Context context) {
        return getNetworkType(context);
    }

    /** No device id is registered with the stand-in. */
    public static String getDeviceId(Context context) {
        return null;
    }

    /** The device's name (Build.DEVICE). */
    public static String getDeviceInfo(Context context) {
        return android.os.Build.DEVICE;
    }

    /** Whether the device is a tablet or a phone, from its screen size. */
    public static int b(Context context) {
        return 0;
    }

    public static String getDeviceFlag(Context context) {
        if (context == null) {
            return "phone";
        }
        int size = context.getResources().getConfiguration().screenLayout & android.content.res.Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= android.content.res.Configuration.SCREENLAYOUT_SIZE_LARGE ? "tablet" : "phone";
    }
}
