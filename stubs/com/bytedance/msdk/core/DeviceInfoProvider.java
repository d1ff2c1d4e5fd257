// Stand-in for the mediation SDK's request-header source: the device's model and system version.
package com.bytedance.msdk.core;

import android.os.Build;

import java.util.HashMap;
import java.util.Map;

public class DeviceInfoProvider {
    public static Map<String, String> getDeviceInfo() {
        Map<String, String> headers = new HashMap<>();
        headers.put("model", String.valueOf(Build.MODEL));
        headers.put("os_version", String.valueOf(Build.VERSION.RELEASE));
        return headers;
    }
}
