// Stand-in for the Umeng analytics SDK: page and event statistics are dropped.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {

    public enum PageMode { AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL }

    /**
     * Ignored here; in Umeng it chooses automatic page collection or manual onPageStart and
     * onPageEnd.
     */
    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> values) {
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> values) {
    }
}
