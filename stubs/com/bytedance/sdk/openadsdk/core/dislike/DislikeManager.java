// Stand-in for the ad SDK's DislikeManager: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.dislike;

public class DislikeManager {
    public static void ensureInitialized() {}
}
