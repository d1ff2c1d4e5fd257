// Stand-in for the ad SDK's RewardBonusCallback: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.component.reward.business.bonus;

public interface RewardBonusCallback {
    default void dismiss() {}
    default java.lang.String getRewardExtra() { return null; }
    default java.lang.String getRewardInfo() { return null; }
    default boolean isDialogShowing() { return false; }
    default boolean isFinished() { return false; }
    default boolean isRewarded() { return false; }
    default void loadState(java.lang.String p0) {}
    default boolean onRewardAction(int p0) { return false; }
    default void refreshReward() {}
    default void setRewardCount(int p0) {}
    default void setRewardEnabled(boolean p0) {}
    default void setRewardExtra(java.lang.String p0) {}
    default void setRewardId(int p0) {}
    default void setRewardInfo(java.lang.String p0) {}
    default void setRewarded(boolean p0) {}
    default java.lang.String toJson() { return null; }
}
