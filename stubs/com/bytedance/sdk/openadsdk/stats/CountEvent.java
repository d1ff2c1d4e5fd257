// Stand-in for the ad SDK's video report event of a video play break: position, stay time and how many times it broke; it writes them into the report.
package com.bytedance.sdk.openadsdk.stats;

import org.json.JSONException;
import org.json.JSONObject;

public class CountEvent extends BaseVideoEvent {
    public long endTime;
    public long startTime;
    public int count;

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public void fillJson(JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            json.put("end_time", endTime);
            json.put("start_time", startTime);
            json.put("count", count);
            putPlayerInfo(json);
        } catch (JSONException ignored) {
        }
    }
}
