// Stand-in for the ad SDK's AdTypeUtils: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.helper;

public class AdTypeUtils {
}
