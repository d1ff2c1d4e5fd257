// Stand-in for the live-streaming metrics library's event builder: the room, anchor, request, entry and action of a live event.
package com.bytedance.android.metrics;

public class LiveMetricsBuilder {
    public long roomId;
    public String anchorId;
    public String requestId;
    public EnterFromMerge enterFromMerge;
    public EnterMethod enterMethod;
    public ActionType actionType;
    public long duration;

    public LiveMetricsBuilder roomId(long roomId) {
        this.roomId = roomId;
        return this;
    }

    public LiveMetricsBuilder anchorId(String anchorId) {
        this.anchorId = anchorId;
        return this;
    }

    public LiveMetricsBuilder requestId(String requestId) {
        this.requestId = requestId;
        return this;
    }

    public LiveMetricsBuilder enterFromMerge(EnterFromMerge enterFromMerge) {
        this.enterFromMerge = enterFromMerge;
        return this;
    }

    public LiveMetricsBuilder enterMethod(EnterMethod enterMethod) {
        this.enterMethod = enterMethod;
        return this;
    }

    public LiveMetricsBuilder actionType(ActionType actionType) {
        this.actionType = actionType;
        return this;
    }

    public LiveMetricsBuilder duration(long duration) {
        this.duration = duration;
        return this;
    }

    public LiveMetricsBuilder build() {
        return this;
    }
}
