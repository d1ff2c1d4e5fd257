// Stand-in for the mediation SDK's device id source: it hands out no device id.
package com.bytedance.msdk.helper;

public class DeviceInfo {
    public static String getDeviceId() {
        return "";
    }
}
