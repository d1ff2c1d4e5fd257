// Stand-in for the ad SDK's RewardDialogLayouts: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.res;

public class RewardDialogLayouts {
}
