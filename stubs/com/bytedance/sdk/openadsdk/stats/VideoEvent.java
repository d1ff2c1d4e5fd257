// Stand-in for the ad SDK's video report event of a video play end: positions, stay and watch times, the bytes cached and the error count; it writes them into the report.
package com.bytedance.sdk.openadsdk.stats;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoEvent extends BaseVideoEvent {
    public long duration;
    public long endTime;
    public int position;
    public long startTime;
    public long pauseTime;
    public long watchTime;
    public int errorCount;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setPauseTime(long pauseTime) {
        this.pauseTime = pauseTime;
    }

    public void setWatchTime(long watchTime) {
        this.watchTime = watchTime;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    @Override
    public void fillJson(JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            json.put("duration", duration);
            json.put("end_time", endTime);
            json.put("position", position);
            json.put("start_time", startTime);
            json.put("pause_time", pauseTime);
            json.put("watch_time", watchTime);
            json.put("error_count", errorCount);
            putPlayerInfo(json);
        } catch (JSONException ignored) {
        }
    }
}
