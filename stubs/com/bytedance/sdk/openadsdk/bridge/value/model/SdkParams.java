// Stand-in for the ad SDK's SdkParams: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.bridge.value.model;

public class SdkParams {
    public int getLoadCount() { return 0; }
}
