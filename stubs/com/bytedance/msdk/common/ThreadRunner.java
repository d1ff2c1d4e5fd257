// Stand-in for the mediation SDK's device helper under this package: the device's public build facts, screen and
// network; it hands out no device id.
package com.bytedance.msdk.common;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.util.DisplayMetrics;

import com.bytedance.msdk.core.AdManager;

import java.util.Locale;
import java.util.TimeZone;

public class ThreadRunner {
    public static boolean isValid(Context context) {
        return context != null;
    }

    public static String getDeviceId() {
        return "";
    }

    public static String getAndroidId() {
        return "";
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getPlatform() {
        return "android";
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getTimezone() {
        return TimeZone.getDefault().getID();
    }

    private static DisplayMetrics metrics() {
        Context context = AdManager.getContext();
        return context == null ? null : context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth() {
        DisplayMetrics metrics = metrics();
        return metrics == null ? 0 : metrics.widthPixels;
    }

    public static int getScreenHeight() {
        DisplayMetrics metrics = metrics();
        return metrics == null ? 0 : metrics.heightPixels;
    }

    public static float getDensity() {
        DisplayMetrics metrics = metrics();
        return metrics == null ? 0f : metrics.density;
    }

    public static String getCarrier() {
        return "";
    }

    public static int getConnectionType() {
        NetworkInfo info = NetworkUtils.getNetworkInfo(AdManager.getContext());
        return info == null ? -1 : info.type;
    }

    public static String getRomVersion() {
        return Build.DISPLAY;
    }

    public static String getCpuAbi() {
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
    }

    public static String getUserAgent() {
        return System.getProperty("http.agent", "");
    }

    public static long getBootTime() {
        return System.currentTimeMillis() - SystemClock.elapsedRealtime();
    }

    public static int getDeviceType() {
        return 1;
    }

    public static long getUpdateTime() {
        Context context = AdManager.getContext();
        if (context == null) {
            return 0L;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).lastUpdateTime;
        } catch (Exception e) {
            return 0L;
        }
    }

    // The report's header and extra values: the device's public build facts; nothing else is known here.
    public static org.json.JSONObject getReportHeader() {
        org.json.JSONObject header = new org.json.JSONObject();
        try {
            header.put("model", getModel());
            header.put("os_version", getOsVersion());
        } catch (Exception ignored) {
        }
        return header;
    }

    public static org.json.JSONObject getReportExtra() {
        return new org.json.JSONObject();
    }

    public static int getNetworkType() {
        return getConnectionType();
    }
}
