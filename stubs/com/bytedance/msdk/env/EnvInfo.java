// Stand-in for the mediation SDK's environment summary for reports: the system version.
package com.bytedance.msdk.env;

import android.os.Build;

import org.json.JSONObject;

public class EnvInfo {
    public static JSONObject getInfo() {
        JSONObject info = new JSONObject();
        try {
            info.put("sdk_int", Build.VERSION.SDK_INT);
        } catch (Exception ignored) {
        }
        return info;
    }
}
