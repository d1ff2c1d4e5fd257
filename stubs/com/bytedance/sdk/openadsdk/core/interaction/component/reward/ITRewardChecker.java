// Stand-in for the ad SDK's reward check step of an ad's click chain: it keeps the play time reported to it and whether
// the ad's task is done.
package com.bytedance.sdk.openadsdk.core.interaction.component.reward;

public class ITRewardChecker {
    public long playTime;
    public final Status status = new Status();

    public void setPlayTime(long playTime) {
        this.playTime = playTime;
    }

    public Status getStatus() {
        return status;
    }

    public static class Status {
        public boolean completed;

        public boolean isCompleted() {
            return completed;
        }
    }
}
