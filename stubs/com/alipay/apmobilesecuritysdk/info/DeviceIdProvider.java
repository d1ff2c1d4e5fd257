// Stand-in for the device-security SDK's device-id store: there is no device id; other values are kept for this run.
package com.alipay.apmobilesecuritysdk.info;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class DeviceIdProvider {

    private static final Map<String, String> values = new HashMap<>();

    private static final Map<String, Long> lastSync = new HashMap<>();

    private static boolean firstRun;

    public static String getDeviceId(Context context) {
        return "";
    }

    private static synchronized void put(String key, String value) {
        values.put(key, value);
    }

    private static synchronized String get(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }

    public static void setSystemValue(Context context, String value) {
        put("system", value);
    }

    public static synchronized void setFirstRun(Context context, boolean value) {
        firstRun = value;
    }

    public static void setToken(Context context, String value) {
        put("token", value);
    }

    public static void setSessionId(Context context, String value) {
        put("sessionId", value);
    }

    public static void setDeviceKey(Context context, String value) {
        put("deviceKey", value);
    }

    public static void setAppKey(Context context, String value) {
        put("appKey", value);
    }

    public static String getAppKey(Context context) {
        return get("appKey");
    }

    public static void setUserKey(Context context, String value) {
        put("userKey", value);
    }

    public static String getSessionKey(Context context) {
        return get("sessionId");
    }

    public static synchronized void setLastSync(Context context, String tid, long time) {
        lastSync.put(tid, time);
    }

    public static boolean canSyncOnWifi(Context context) {
        return false;
    }
}
