// Stand-in for the ad SDK's shared report state: counts the refreshes it is asked for; nothing else is kept.
package com.bytedance.sdk.openadsdk.config;

import java.util.concurrent.atomic.AtomicLong;

public class JsonInfoHelper {
    private static final AtomicLong REFRESHES = new AtomicLong();

    public static void refreshState() {
        REFRESHES.incrementAndGet();
    }

    // Adds the user id of the remote settings, when one is set.
    public static void putUserId(org.json.JSONObject json) {
        String userId = com.bytedance.sdk.openadsdk.core.SdkContext.getSettings().getUserId();
        if (json == null || userId == null || userId.isEmpty()) {
            return;
        }
        try {
            json.put("user_id", userId);
        } catch (org.json.JSONException ignored) {
        }
    }

    // The report state kept for a stats code: none is kept, so nothing is added.
    public static void putStatInfo(org.json.JSONObject json, int statsCode) {
    }

    // The app's cache directory.
    public static String getCachePath() {
        android.content.Context context = com.bytedance.sdk.openadsdk.core.SdkContext.getContext();
        return context == null || context.getCacheDir() == null ? null : context.getCacheDir().getAbsolutePath();
    }

    // No address is on an allow-list here.
    public static boolean isAllowed(String url) {
        return false;
    }
}
