// Stand-in for the ad SDK's video report event of a video play pause of a given level: position, stay time and when it was marked; it writes them into the report.
package com.bytedance.sdk.openadsdk.stats;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomEvent extends BaseVideoEvent {
    public long position;
    public long endTime;
    public int level;
    public long startTime;

    public void setPosition(long position) {
        this.position = position;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setLevel(int level) {
        this.level = level;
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
            json.put("position", position);
            json.put("end_time", endTime);
            json.put("level", level);
            json.put("start_time", startTime);
            putPlayerInfo(json);
        } catch (JSONException ignored) {
        }
    }
}
