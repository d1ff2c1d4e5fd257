// Stand-in for the ad SDK's preference store: SharedPreferences of the given context, or of the SDK context when one is set
package com.kwad.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.kwad.sdk.service.ServiceProvider;

public final class SpHelper {
    private static final String FILE = "ksadsdk_pref";
    private static final String KEY_SHOW_COUNTER = "interstitial_show_counter";
    private static final String KEY_IMPRESSION = "interstitial_impression";
    private static final String KEY_LAST_PUSH_TIME = "last_push_time";
    private static final String KEY_EGID = "egid";
    private static final String KEY_EGID_EXPIRE = "egid_expire_time";
    private static final String KEY_DEVICE_ID = "device_id";
    private static final String KEY_APP_TAG = "app_tag";

    private SpHelper() {
    }

    private static SharedPreferences prefs(Context context, String file) {
        return context == null ? null : context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static String getString(String file, String key, String defaultValue) {
        SharedPreferences prefs = prefs(ServiceProvider.getContext(), file);
        return prefs == null ? defaultValue : prefs.getString(key, defaultValue);
    }

    public static void putString(String file, String key, String value) {
        putString(ServiceProvider.getContext(), file, key, value);
    }

    private static void putString(Context context, String file, String key, String value) {
        SharedPreferences prefs = prefs(context, file);
        if (prefs != null) {
            prefs.edit().putString(key, value).apply();
        }
    }

    private static long getLong(Context context, String key) {
        SharedPreferences prefs = prefs(context, FILE);
        return prefs == null ? 0 : prefs.getLong(key, 0);
    }

    private static void putLong(Context context, String key, long value) {
        SharedPreferences prefs = prefs(context, FILE);
        if (prefs != null) {
            prefs.edit().putLong(key, value).apply();
        }
    }

    public static String getShowCounterJson() {
        return getString(FILE, KEY_SHOW_COUNTER, "");
    }

    public static void saveShowCounterJson(Context context, String json) {
        putString(context, FILE, KEY_SHOW_COUNTER, json);
    }

    public static String getImpressionJson() {
        return getString(FILE, KEY_IMPRESSION, "");
    }

    public static void saveImpressionJson(Context context, String json) {
        putString(context, FILE, KEY_IMPRESSION, json);
    }

    public static long getLastPushTime() {
        return getLong(ServiceProvider.getContext(), KEY_LAST_PUSH_TIME);
    }

    public static void setLastPushTime(long time) {
        putLong(ServiceProvider.getContext(), KEY_LAST_PUSH_TIME, time);
    }

    public static String getEgid(Context context) {
        SharedPreferences prefs = prefs(context, FILE);
        return prefs == null ? "" : prefs.getString(KEY_EGID, "");
    }

    public static void saveEgid(Context context, String egid) {
        putString(context, FILE, KEY_EGID, egid);
    }

    public static long getEgidExpireTime(Context context) {
        return getLong(context, KEY_EGID_EXPIRE);
    }

    public static void saveEgidExpireTime(Context context, long time) {
        putLong(context, KEY_EGID_EXPIRE, time);
    }

    public static String getDeviceId(Context context) {
        SharedPreferences prefs = prefs(context, FILE);
        return prefs == null ? "" : prefs.getString(KEY_DEVICE_ID, "");
    }

    public static void saveDeviceId(Context context, String deviceId) {
        putString(context, FILE, KEY_DEVICE_ID, deviceId);
    }

    public static String getSavedAppTag(Context context) {
        SharedPreferences prefs = prefs(context, FILE);
        return prefs == null ? "" : prefs.getString(KEY_APP_TAG, "");
    }

    public static void saveAppTag(Context context, String tag) {
        putString(context, FILE, KEY_APP_TAG, tag);
    }
}
