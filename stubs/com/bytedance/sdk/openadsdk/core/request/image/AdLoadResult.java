// Stand-in for the ad SDK's AdLoadResult: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.request.image;

public class AdLoadResult {
    public boolean isSuccess() { return false; }
}
