// Stand-in for the ad SDK's ConfigResponse: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.settings.privacy.model;

public class ConfigResponse {
    public boolean isCellInfoAllowed() { return false; }
    public boolean isPhoneStateAllowed() { return false; }
    public boolean isWifiInfoAllowed() { return false; }
}
