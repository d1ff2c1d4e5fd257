// Stand-in for the ad SDK's PreloadAdPool: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.component.reward.preload;

public class PreloadAdPool {
}
