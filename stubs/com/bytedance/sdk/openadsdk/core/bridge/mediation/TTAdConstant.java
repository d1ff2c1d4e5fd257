// Stand-in for the ad SDK's TTAdConstant: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.bridge.mediation;

public class TTAdConstant {
}
