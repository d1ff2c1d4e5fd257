// Stand-in for the ad SDK's AdListResponse: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.settings2;

public class AdListResponse {
    public java.lang.Object getAds() { return null; }
}
