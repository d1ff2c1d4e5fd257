// Stand-in for the ad SDK's live plug-in report defaults: the values it hands the plug-in when the server settings name
// none, and whether the start was already reported.
package com.bytedance.sdk.openadsdk.core.settings;

public class ReportConfig {
    public static String keyPackages = "";
    public static String keyList = "";
    public static String keyTime = "";
    public static String keyData = "";
    /** How long the plug-in's start waits by default, in ms. */
    public static long windowSize = 0;
    public static volatile boolean sent;
}
