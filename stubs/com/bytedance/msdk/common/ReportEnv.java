// Stand-in for the mediation SDK's report environment: the system version.
package com.bytedance.msdk.common;

import android.os.Build;

import org.json.JSONObject;

public class ReportEnv {
    public static JSONObject getInfo() {
        JSONObject info = new JSONObject();
        try {
            info.put("sdk_int", Build.VERSION.SDK_INT);
        } catch (Exception ignored) {
        }
        return info;
    }
}
