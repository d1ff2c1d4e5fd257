// Stand-in for the ad SDK's RewardPreloader: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.component.reward;

public class RewardPreloader {
}
