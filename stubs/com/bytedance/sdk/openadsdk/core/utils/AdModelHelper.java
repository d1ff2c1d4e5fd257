// Stand-in for the ad SDK's AdModelHelper: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.utils;

public class AdModelHelper {
}
