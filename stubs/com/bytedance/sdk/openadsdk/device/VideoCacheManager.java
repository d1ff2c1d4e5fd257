// Stand-in for the ad SDK's VideoCacheManager: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.device;

public class VideoCacheManager {
    public static java.lang.Object getCacheDir() { return null; }
}
