// Stand-in for the mediation SDK's app and codec helper: the app's package and version name; the request codec has no
// cipher here, so content goes as it is.
package com.bytedance.msdk.common;

import android.content.Context;

import com.bytedance.msdk.core.AdManager;

import org.json.JSONObject;

public class CodecUtils {
    public static String getPackageName() {
        Context context = AdManager.getContext();
        return context == null ? "" : context.getPackageName();
    }

    public static String getVersionName() {
        Context context = AdManager.getContext();
        if (context == null) {
            return "";
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String encodeString(String content) {
        return content;
    }

    public static JSONObject encodeJson(JSONObject json) {
        return json;
    }

    public static boolean isSuccessResponse(com.bytedance.sdk.component.tt.HttpResponse response) {
        return response != null && response.getCode() >= 200 && response.getCode() < 300;
    }

    public static String decodeString(String content) {
        return content;
    }
}
