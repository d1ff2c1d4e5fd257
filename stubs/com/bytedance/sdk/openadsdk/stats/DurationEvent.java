// Stand-in for the ad SDK's video report event of a video play completion: the position reached and how long the user stayed; it writes them into the report.
package com.bytedance.sdk.openadsdk.stats;

import org.json.JSONException;
import org.json.JSONObject;

public class DurationEvent extends BaseVideoEvent {
    public long startTime;
    public long endTime;

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    @Override
    public void fillJson(JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            json.put("start_time", startTime);
            json.put("end_time", endTime);
            putPlayerInfo(json);
        } catch (JSONException ignored) {
        }
    }
}
