// Stand-in for the ad SDK's StorageUtils: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.device;

public class StorageUtils {
}
