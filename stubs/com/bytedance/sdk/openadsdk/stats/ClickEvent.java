// Stand-in for the ad SDK's video report event of a video load failure: the url, preload size, time taken, error code and message, and source; it writes them into the report.
package com.bytedance.sdk.openadsdk.stats;

import org.json.JSONException;
import org.json.JSONObject;

public class ClickEvent extends BaseVideoEvent {
    public String url;
    public long startTime;
    public long endTime;
    public int clickCount;
    public String target;
    public String source;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public void fillJson(JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            json.put("url", url);
            json.put("start_time", startTime);
            json.put("end_time", endTime);
            json.put("click_count", clickCount);
            json.put("target", target);
            json.put("source", source);
            putPlayerInfo(json);
        } catch (JSONException ignored) {
        }
    }
}
