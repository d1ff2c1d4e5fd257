// Stand-in for the ad SDK's app state: no ad SDK runs here, so the app is never reported as in the foreground.
package com.bytedance.sdk.openadsdk.core;

public class s_2 {
    public static boolean hc() {
        return false;
    }

    // Values that the settings request reports: none is known here, so they are off or empty, and no plug-in list is
    // added to the request nor the raw settings data handed on.
    public static boolean u;
    public static String an_3 = "";

    public static boolean d() {
        return false;
    }

    public static String b() {
        return "";
    }

    /** The SDK version and the lowest version the settings switch applies from: not known here. */
    public static String b = "";
    public static String gb = "";

    /** Whether this is the SDK build with the extra switch: no. */
    public static boolean an() {
        return false;
    }
}
