// Stand-in for the ad SDK's SdkConfig: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core;

public class SdkConfig {
    public static java.lang.String SDK_VERSION;
    public static java.lang.String VERSION_NAME;
    public static java.lang.String appId;
    public static java.lang.Object buildTag;
    public static boolean pluginEnabled;
    public static int pluginVersion;
    public static java.lang.Object runtimeMode;
    public static java.lang.Object sdkType;
    public static int sdkVersion;
    public static boolean sdkVersionCode;
    public static java.util.Map settings;
    public static int version;
    public static int versionCode;
    public static int getMaxPoolSize() { return 0; }
    public static java.lang.Object getSdkInfo() { return null; }
    public static java.lang.Object getSdkType() { return null; }
    public static boolean isLiteMode() { return false; }
    public static boolean isLiveEnabled() { return false; }
    public static boolean isSdkEnabled() { return false; }
    public static boolean isUserInfoEnabled() { return false; }
    public static boolean isVideoTypeSupported() { return false; }
    public static boolean useMediaPlayer() { return false; }

    // No plug-in is loaded, so there is no plug-in dex folder.
    public static String getDexDir(android.content.Context context) { return null; }
}
