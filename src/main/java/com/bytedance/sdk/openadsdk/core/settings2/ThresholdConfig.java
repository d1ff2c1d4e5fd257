/*
 * Keeps process-wide static thresholds, loaded from a doubly nested JSON object, and from them
 * picks an image sample ratio. getSampleRatio returns 1 unless a minimum SDK level is set, the
 * device runs at or below it, both sides are non-zero and at least one reaches minSize. In that
 * case it returns ratio, raised to at least 1. For example, with level 23, minSize 1024 and ratio
 * 2, a 2000x100 image on SDK 23 gives 2.
 */
package com.bytedance.sdk.openadsdk.core.settings2;

import android.os.Build;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class ThresholdConfig {
    public static int minSdkVersion;
    public static int minSize;
    public static int ratio = 1;

    public static int getSampleRatio(int width, int height) {
        if (minSdkVersion <= 0) {
            return 1;
        }
        if (Build.VERSION.SDK_INT > minSdkVersion) {
            return 1;
        }
        if (width == 0 || height == 0) {
            return 1;
        }
        if (width < minSize && height < minSize) {
            return 1;
        }
        return Math.max(1, ratio);
    }

    public static void loadConfig(JSONObject jo) {
        // If the outer or inner object is missing, the earlier static values stay unchanged.
        JSONObject config = jo.optJSONObject(StringHelper.getString(""));
        if (config == null) {
            return;
        }
        config = config.optJSONObject(StringHelper.getString(""));
        if (config == null) {
            return;
        }
        minSdkVersion = config.optInt(StringHelper.getString(""), 0);
        minSize = config.optInt(StringHelper.getString(""), 0);
        ratio = config.optInt(StringHelper.getString(""), 1);
    }
}
