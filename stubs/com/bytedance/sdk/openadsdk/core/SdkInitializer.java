// Stand-in for the ad SDK's SdkInitializer: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core;

public class SdkInitializer {
    public static void ensureInitialized() {}
}
