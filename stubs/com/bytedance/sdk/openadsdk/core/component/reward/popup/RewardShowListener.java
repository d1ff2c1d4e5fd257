// Stand-in for the ad SDK's RewardShowListener: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.component.reward.popup;

public class RewardShowListener {
}
