// Stand-in for the ad SDK's SdkConfig: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core;

public class SdkConfig {
    public static java.lang.Object SDK_VERSION;
    public static java.lang.String VERSION_NAME;
    public static java.lang.Object appId;
    public static boolean pluginEnabled;
    public static int pluginVersion;
    public static java.lang.Object sdkVersion;
    public static java.lang.Object version;
    public static int versionCode;
    public static java.lang.Object getSdkInfo() { return null; }
    public static boolean isLiteMode() { return false; }
    public static boolean isLiveEnabled() { return false; }
    public static boolean isUserInfoEnabled() { return false; }
    public static boolean isVideoTypeSupported() { return false; }
}
