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
