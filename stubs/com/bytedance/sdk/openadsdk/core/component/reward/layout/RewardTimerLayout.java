// Stand-in for the ad SDK's reward screen layout with a task countdown: it keeps the countdown's state.
package com.bytedance.sdk.openadsdk.core.component.reward.layout;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.settings2.AdModel;

public class RewardTimerLayout extends RewardLayout {
    public final AdModel adModel;
    public final boolean autoControl;
    public int countdownVisibility = GONE;
    public int countdown;

    public RewardTimerLayout(Context context, AdModel adModel, boolean autoControl) {
        super(context);
        this.adModel = adModel;
        this.autoControl = autoControl;
    }

    public void setCountdown(int visibility, int seconds) {
        this.countdownVisibility = visibility;
        this.countdown = seconds;
    }
}
