// Stand-in for the ad SDK's AdInfo: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.settings2;

public class AdInfo extends com.bytedance.sdk.openadsdk.core.settings2.AdInfo3 {
    public java.lang.Object toJsonValue() { return null; }
}
