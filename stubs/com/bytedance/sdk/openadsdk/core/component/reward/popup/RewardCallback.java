// Stand-in for the ad SDK's RewardCallback, written from its callers (the SDK's own class is not in this project).
package com.bytedance.sdk.openadsdk.core.component.reward.popup;

/**
 * Listens to the buttons of a reward popup; each screen overrides the ones it handles.
 */
public interface RewardCallback {

    default void onConfirm() {
    }

    default void onCancel() {
    }

    default void onClose() {
    }

    default void onExtraClick() {
    }

    default void setRewardAmount(int amount) {
    }
}
