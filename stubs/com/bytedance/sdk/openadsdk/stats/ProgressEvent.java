// Stand-in for the ad SDK's video report event of a video play progress: whether progress and total are known, the time since start and the bytes cached; it writes them into the report.
package com.bytedance.sdk.openadsdk.stats;

import org.json.JSONException;
import org.json.JSONObject;

public class ProgressEvent extends BaseVideoEvent {
    public int progress;
    public int total;
    public long endTime;
    public long startTime;

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public void fillJson(JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            json.put("progress", progress);
            json.put("total", total);
            json.put("end_time", endTime);
            json.put("start_time", startTime);
            putPlayerInfo(json);
        } catch (JSONException ignored) {
        }
    }
}
