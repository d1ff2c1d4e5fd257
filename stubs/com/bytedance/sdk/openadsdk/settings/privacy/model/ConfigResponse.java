// Stand-in for the host's privacy settings that the ad SDK reads: the host allows no Wi-Fi, phone-state or cell reading here.
package com.bytedance.sdk.openadsdk.settings.privacy.model;

public class ConfigResponse {
    public boolean isWifiInfoAllowed() {
        return false;
    }

    public boolean isPhoneStateAllowed() {
        return false;
    }

    public boolean isCellInfoAllowed() {
        return false;
    }
}
