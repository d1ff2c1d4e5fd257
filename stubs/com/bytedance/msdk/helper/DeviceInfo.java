// Stand-in for the mediation SDK's device id source: it hands out no device id; the device JSON is model, brand and system.
package com.bytedance.msdk.helper;

public class DeviceInfo {
    public static String getDeviceId() {
        return "";
    }
    public static org.json.JSONObject getDeviceJson(android.content.Context context) {
        return com.bytedance.msdk.common.DeviceUtils.getInfo(context);
    }
}
