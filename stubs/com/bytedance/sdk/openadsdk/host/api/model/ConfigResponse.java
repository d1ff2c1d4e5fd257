// Stand-in for the ad SDK's ConfigResponse: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.host.api.model;

public class ConfigResponse {
    public java.lang.Object getDeviceId() { return null; }
}
