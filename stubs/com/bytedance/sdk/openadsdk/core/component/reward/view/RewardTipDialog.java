// Stand-in for the ad SDK's RewardTipDialog: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.component.reward.view;

public class RewardTipDialog {
    public java.lang.Object activity;
    public java.lang.String adInfo;
    public void onClose(android.app.Dialog p0) {}
    public void onConfirm(android.app.Dialog p0) {}
}
