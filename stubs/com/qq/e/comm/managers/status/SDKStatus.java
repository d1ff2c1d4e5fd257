// Stand-in for the Tencent ad SDK's version status: no SDK is present, so every version is empty.
package com.qq.e.comm.managers.status;

public class SDKStatus {

    public static String getSDKVersion() {
        return "";
    }

    public static String getIntegrationSDKVersion() {
        return "";
    }

    public static String getBuildInPluginVersion() {
        return "";
    }
}
