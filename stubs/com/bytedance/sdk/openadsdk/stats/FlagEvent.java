// Stand-in for the ad SDK's video report event of a video play start: the bytes cached when it started and whether the ad is a VAST ad; it writes them into the report.
package com.bytedance.sdk.openadsdk.stats;

import org.json.JSONException;
import org.json.JSONObject;

public class FlagEvent extends BaseVideoEvent {
    public long startTime;
    public boolean enabled;

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void fillJson(JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            json.put("start_time", startTime);
            json.put("enabled", enabled);
            putPlayerInfo(json);
        } catch (JSONException ignored) {
        }
    }
}
