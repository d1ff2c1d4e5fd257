// Stand-in for the ad SDK's RewardShowCallback, written from its callers (the SDK's own class is not in this project).
package com.bytedance.sdk.openadsdk.core.reward.callback;

/**
 * Hears what becomes of a loaded reward ad: loaded, its video cached, the cache told, the reward verified, its play
 * completed or failed. Each loader overrides the events it handles.
 */
public interface RewardShowCallback {

    default void onAdLoaded() {
    }

    default void onVideoCached() {
    }

    default void onCacheNotified() {
    }

    default void onVerify() {
    }

    default void onComplete() {
    }

    default void onFail() {
    }
}
