// Stand-in for the ad SDK's RewardHandler: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.component.reward.popup;

public class RewardHandler {
    public java.lang.Object activity;
    public java.lang.String adInfo;
    public java.lang.Object content;
    public java.lang.Object countText;
    public java.lang.Object countValue;
    public boolean currentCount;
    public java.lang.Object extraInfo;
    public java.lang.Object fallbackContent;
    public java.lang.Object isCompleted;
    public java.lang.String params;
    public java.lang.Object payloadParams;
    public java.lang.Object popupConfig;
    public int remaining;
    public boolean rewardVerified;
    public java.lang.Object templateId;
    public java.lang.Object templateName;
    public void attachDialog(com.bytedance.sdk.openadsdk.core.widget.RewardDialog p0) {}
    public java.lang.String buildPayload() { return null; }
    public void closeDialog() {}
    public void dismiss() {}
    public java.lang.Object getContent() { return null; }
    public java.lang.String getDescription() { return null; }
    public float getRatio() { return 0; }
    public int getRewardType() { return 0; }
    public int getType() { return 0; }
    public boolean isReady() { return false; }
    public boolean isRewardReady() { return false; }
    public boolean isShowing() { return false; }
    public void notifyReward(com.bytedance.sdk.openadsdk.core.component.reward.popup.RewardCallback p0) {}
    public void setPayload(java.lang.String p0) {}
    public com.bytedance.sdk.openadsdk.core.component.reward.popup.Result2 show(com.bytedance.sdk.openadsdk.core.component.reward.popup.RewardCallback p0) { return null; }
    public com.bytedance.sdk.openadsdk.core.component.reward.popup.Result2 show(com.bytedance.sdk.openadsdk.core.component.reward.popup.RewardShowListener p0) { return null; }
}
