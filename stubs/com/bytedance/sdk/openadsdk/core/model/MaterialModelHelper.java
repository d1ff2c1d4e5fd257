// Stand-in for the ad SDK's MaterialModelHelper: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.model;

public class MaterialModelHelper {
}
