// Stand-in for the ad SDK's AdInfoJsonUtils: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.utils;

public class AdInfoJsonUtils {
}
