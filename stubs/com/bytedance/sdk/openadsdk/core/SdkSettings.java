// Stand-in for the ad SDK's settings: nothing is fetched, so its value is empty.
package com.bytedance.sdk.openadsdk.core;

public class SdkSettings {
    private static final SdkSettings INSTANCE = new SdkSettings();

    public static SdkSettings getInstance() {
        return INSTANCE;
    }

    private final com.bytedance.sdk.openadsdk.settings.privacy.model.ConfigResponse privacyConfig =
            new com.bytedance.sdk.openadsdk.settings.privacy.model.ConfigResponse();

    public com.bytedance.sdk.openadsdk.settings.privacy.model.ConfigResponse getPrivacyConfig() {
        return privacyConfig;
    }

    public String getStringValue() {
        return "";
    }

    public String getAppName() {
        return "";
    }

    public String getDeviceParam() {
        return "";
    }

    public String getDid() {
        return "";
    }

    public String getFieldControlJson() {
        return "";
    }

    public String getSettingsExtra() {
        return "";
    }

    public String getSettingsTag() {
        return "";
    }

    public String getSettingsVersion() {
        return "";
    }

    public String getUserAgent() {
        return "";
    }

    public boolean isCollectionDisabled() {
        return false;
    }

    public boolean isPortrait() {
        return false;
    }

    public void refresh() {
    }

    // No settings server is joined, so no event is sent.
    public static void sendEvent(String label, org.json.JSONObject event) {
    }

    public String getChannel() {
        return "";
    }

    public String getStoredId() {
        return "";
    }

    public String getAppId() {
        return "";
    }

    public String getSdkFlavor() {
        return "";
    }
}
