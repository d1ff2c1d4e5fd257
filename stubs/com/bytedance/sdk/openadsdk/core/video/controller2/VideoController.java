// Stand-in for the ad SDK's video play listener: what the reward screen's player asks of the controller that drives it.
package com.bytedance.sdk.openadsdk.core.video.controller2;

import java.util.Map;

public interface VideoController {
    void onResumePlay();

    void onProgress(long duration, long percent);

    void onStopWaiting();

    boolean tryShowEndCard();

    void onComplete();

    boolean isFinished();

    long getCurrentPosition();

    int getStage();

    void onPlayStart();

    boolean isPlayable();

    void onPause();

    Map<String, Object> getExtraParams();

    /** The reward tip bar faded out. */
    default void onTipFadedOut() {
    }

    /** The reward tip bar hid. */
    default void onTipHidden() {
    }
}
