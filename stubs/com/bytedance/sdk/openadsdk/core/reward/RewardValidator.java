// Stand-in for the ad SDK's RewardValidator: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.reward;

public class RewardValidator {
}
