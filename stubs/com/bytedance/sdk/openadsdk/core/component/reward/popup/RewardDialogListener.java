// Stand-in for the ad SDK's RewardDialogListener: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.component.reward.popup;

public class RewardDialogListener {
    public void onCancel() {}
    public void onConfirm() {}
}
