// Stand-in for the ad SDK's PluginDirs: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.api.plugin;

public class PluginDirs {
    public static java.io.File getDir(android.content.Context p0) { return null; }
    public static java.lang.Object getPluginDataDir(android.content.Context p0) { return null; }
    public static java.lang.Object getPluginDir(android.content.Context p0) { return null; }
    public static android.content.SharedPreferences getSharedPreferences(android.content.Context p0, java.lang.String p1, int p2) { return null; }
}
