// Stand-in for the ad SDK's dislike manager: there is no dislike option list to load here.
package com.bytedance.sdk.openadsdk.core.dislike;

public class DislikeManager {
    public static void ensureInitialized() {
    }
}
