// Stand-in for the ad SDK's FeatureSwitches: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core;

public class FeatureSwitches {
}
