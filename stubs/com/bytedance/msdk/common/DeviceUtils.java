// Stand-in for the mediation SDK's device description for reports: model, brand and system version.
package com.bytedance.msdk.common;

import android.content.Context;
import android.os.Build;

import org.json.JSONObject;

public class DeviceUtils {
    public static JSONObject getInfo(Context context) {
        JSONObject info = new JSONObject();
        try {
            info.put("model", Build.MODEL);
            info.put("brand", Build.BRAND);
            info.put("os_version", Build.VERSION.RELEASE);
        } catch (Exception ignored) {
        }
        return info;
    }
}
