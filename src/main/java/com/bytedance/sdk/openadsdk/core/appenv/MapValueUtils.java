/*
 * Looks up a value in a string map, choosing which key to read by whether a first lookup is empty
 * or missing; a null or empty map gives null.
 */
package com.bytedance.sdk.openadsdk.core.appenv;

import android.text.TextUtils;

import java.util.Map;

import app.download.core.StringHelper;

public class MapValueUtils {

    public static String getValue(Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return null;
        }

        return params.get(StringHelper.getString(TextUtils.isEmpty(params.get(StringHelper.getString(""))) ? "" : ""));
    }
}
