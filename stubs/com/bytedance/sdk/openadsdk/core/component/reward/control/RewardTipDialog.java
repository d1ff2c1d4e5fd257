// Stand-in for the ad SDK's RewardTipDialog: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.component.reward.control;

public class RewardTipDialog {
}
