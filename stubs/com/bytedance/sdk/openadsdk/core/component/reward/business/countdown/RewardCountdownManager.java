// Stand-in for the ad SDK's reward countdown view: no view is drawn; it keeps the seconds left and whether it shows.
package com.bytedance.sdk.openadsdk.core.component.reward.business.countdown;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.control.BaseController;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.video.controller2.VideoController;

public class RewardCountdownManager {
    private final VideoController controller;
    private boolean shown;
    private long secondsLeft;
    private BaseController.ComponentHub endCardState;

    public RewardCountdownManager(TTBaseVideoActivity activity, AdModel adModel, VideoController controller) {
        this.controller = controller;
    }

    public void attach(ViewGroup container, View frame) {
    }

    public void show() {
        shown = true;
    }

    public void fadeOut() {
        shown = false;
    }

    public void updateCountdown(long seconds) {
        this.secondsLeft = seconds;
    }

    public void setEndCardState(BaseController.ComponentHub state) {
        this.endCardState = state;
    }
}
