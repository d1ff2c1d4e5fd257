// Stand-in for the ad SDK's settings: nothing is fetched, so its value is empty.
package com.bytedance.sdk.openadsdk.core;

public class SdkSettings {
    private static final SdkSettings INSTANCE = new SdkSettings();

    public static SdkSettings getInstance() {
        return INSTANCE;
    }

    public String getStringValue() {
        return "";
    }
}
