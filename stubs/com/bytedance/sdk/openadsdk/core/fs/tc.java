// Stand-in for the ad SDK's fs.tc (obfuscated name): the values that the settings request reports from it; none is known
// here, so they are empty.
package com.bytedance.sdk.openadsdk.core.fs;

public class tc {
    public static String an() {
        return "";
    }

    public static String h() {
        return "";
    }

    public static String mk() {
        return "";
    }
}
