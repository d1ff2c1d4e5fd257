// Stand-in for the ad SDK's RewardDialog: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.widget;

public class RewardDialog {
}
