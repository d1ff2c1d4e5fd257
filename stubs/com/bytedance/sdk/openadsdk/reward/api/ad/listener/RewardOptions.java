// Stand-in for the ad SDK's options of a rewarded ad's show, as the host sets them.
package com.bytedance.sdk.openadsdk.reward.api.ad.listener;

public class RewardOptions {
}
