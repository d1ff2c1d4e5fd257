// Stand-in for the ad SDK image loader's fetch times: when a fetch started, got its response and ended.
package com.bytedance.sdk.component.image.model;

public class TimingStats {
    public long startTime;
    public long responseTime;
    public long endTime;

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setResponseTime(long responseTime) {
        this.responseTime = responseTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
