// Stand-in for the ad SDK's DislikeUiHelper: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.dislike.utils;

public class DislikeUiHelper {
    public static java.lang.Object getInstance() { return null; }
}
