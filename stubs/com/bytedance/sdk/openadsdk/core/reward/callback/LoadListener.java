// Stand-in for the ad SDK's LoadListener, written from its callers (the SDK's own class is not in this project).
package com.bytedance.sdk.openadsdk.core.reward.callback;

import com.bytedance.sdk.openadsdk.core.component.reward.RewardAdSession;

/**
 * Hears how the load of a reward ad went: failed with a code, loaded, its video cached, or its play done or failed.
 */
public interface LoadListener {

    default void onError(int code, String message) {
    }

    default void onAdLoaded(RewardAdSession session) {
    }

    default void onVideoCached(RewardAdSession session) {
    }

    default void onSuccess(RewardAdSession session) {
    }

    default void onFailure(RewardAdSession session) {
    }
}
