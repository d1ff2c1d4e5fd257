// Stand-in for the ad SDK's DeviceInfo: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core;

public class DeviceInfo {
    public static boolean canReadCellInfo() { return false; }
    public static java.lang.String getAppName() { return null; }
    public static java.lang.String getBannerId(com.bytedance.sdk.openadsdk.core.frequency.FrequencyHandler p0) { return null; }
    public static java.lang.Object getBuildInfo() { return null; }
    public static java.lang.String getChannelId(com.bytedance.sdk.openadsdk.core.frequency.FrequencyHandler p0) { return null; }
    public static java.lang.Object getDeviceBrand() { return null; }
    public static java.lang.String getDeviceId() { return null; }
    public static java.lang.String getDeviceId(com.bytedance.sdk.openadsdk.core.frequency.FrequencyHandler p0) { return null; }
    public static java.lang.Object getFullId(com.bytedance.sdk.openadsdk.core.frequency.FrequencyHandler p0) { return null; }
    public static java.lang.String getGdprConsent() { return null; }
    public static java.lang.Object getHardwareInfo() { return null; }
    public static java.lang.String getHashedUserId() { return null; }
    public static java.lang.String getHostName() { return null; }
    public static java.lang.Object getLiteId() { return null; }
    public static java.lang.Object getMacAddress() { return null; }
    public static java.lang.Object getModel() { return null; }
    public static java.lang.Object getOsApi() { return null; }
    public static java.lang.Object getOsVariant() { return null; }
    public static java.lang.String getRomName() { return null; }
    public static java.lang.Object getSystemInfo() { return null; }
    public static android.telephony.TelephonyManager getTelephonyManager() { return null; }
    public static java.lang.String getTemplateConfig(com.bytedance.sdk.openadsdk.core.frequency.FrequencyHandler p0) { return null; }
    public static java.lang.String getUserId() { return null; }
    public static java.lang.Object getVersionCode() { return null; }
    public static android.net.wifi.WifiInfo getWifiInfo() { return null; }
}
