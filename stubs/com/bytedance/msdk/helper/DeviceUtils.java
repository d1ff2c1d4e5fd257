// Stand-in for the mediation SDK's environment description for requests: model, brand and system version of this device.
package com.bytedance.msdk.helper;

import com.bytedance.msdk.core.AdManager;

import org.json.JSONObject;

public class DeviceUtils {
    public static JSONObject getEnvironmentInfo() {
        return com.bytedance.msdk.common.DeviceUtils.getInfo(AdManager.getContext());
    }
}
