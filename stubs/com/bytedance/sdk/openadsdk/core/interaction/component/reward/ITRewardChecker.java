// Stand-in for the ad SDK's ITRewardChecker: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.interaction.component.reward;

public class ITRewardChecker {
}
