// Stand-in for the ad SDK's device fields added to each event: the stand-in collects none.
package com.bytedance.sdk.openadsdk.core.device;

import org.json.JSONObject;

public class DeviceInfo {
    private static final DeviceInfo INSTANCE = new DeviceInfo();

    public static DeviceInfo getInstance() {
        return INSTANCE;
    }

    public void appendTo(JSONObject json) {
    }
}
