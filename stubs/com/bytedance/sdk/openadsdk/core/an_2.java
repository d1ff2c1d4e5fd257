// Stand-in for the ad SDK's an_2 (obfuscated name): the value that the settings request reports from it; none is known
// here, so it is empty.
package com.bytedance.sdk.openadsdk.core;

public class an_2 {
    private static final an_2 INSTANCE = new an_2();

    public static an_2 d() {
        return INSTANCE;
    }

    public String b() {
        return "";
    }
}
