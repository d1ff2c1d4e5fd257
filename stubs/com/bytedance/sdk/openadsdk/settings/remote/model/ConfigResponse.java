// Stand-in for the ad SDK's ConfigResponse: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.settings.remote.model;

public class ConfigResponse {
    public boolean hasPrimary() { return false; }
    public boolean hasQuaternary() { return false; }
    public boolean hasSecondary() { return false; }
    public boolean hasTertiary() { return false; }
    public boolean isStrict() { return false; }
}
