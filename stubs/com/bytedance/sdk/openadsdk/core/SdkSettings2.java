// Stand-in for the ad SDK's settings state: no settings are ever fetched, so it is never ready nor enabled.
package com.bytedance.sdk.openadsdk.core;

public class SdkSettings2 {
    private static final SdkSettings2 INSTANCE = new SdkSettings2();

    public static SdkSettings2 getInstance() {
        return INSTANCE;
    }

    public boolean isReady() {
        return false;
    }

    public boolean isPaused() {
        return false;
    }

    public boolean isEnabled() {
        return false;
    }

    public void refresh() {
    }

    public String getSessionId() {
        return "";
    }
}
