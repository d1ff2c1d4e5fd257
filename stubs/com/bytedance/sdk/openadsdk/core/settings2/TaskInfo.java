// Stand-in for the ad SDK's task of a reward ad: its id, its settings as JSON text, and the play time reported to it.
package com.bytedance.sdk.openadsdk.core.settings2;

public class TaskInfo {
    public String taskId;
    public String extra;
    public int playTime;

    public String getTaskId() {
        return taskId;
    }

    public String getExtra() {
        return extra;
    }

    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }
}
