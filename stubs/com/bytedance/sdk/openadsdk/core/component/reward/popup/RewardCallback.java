// Stand-in for the ad SDK's RewardCallback: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.component.reward.popup;

public class RewardCallback {
    public void onClose() {}
    public void onConfirm() {}
}
