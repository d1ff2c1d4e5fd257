// Stand-in for the ad SDK's video report event of a video play action: positions, size, index, cached bytes, the played url, the items shown, show time, status and whether it was a click; it writes them into the report.
package com.bytedance.sdk.openadsdk.stats;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdEvent extends BaseVideoEvent {
    public long startTime;
    public long endTime;
    public int width;
    public int height;
    public int index;
    public long loadTime;
    public String adId;
    public JSONArray items;
    public long showTime;
    public int status;
    public boolean clicked;

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setItems(JSONArray items) {
        this.items = items;
    }

    public void setShowTime(long showTime) {
        this.showTime = showTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    @Override
    public void fillJson(JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            json.put("start_time", startTime);
            json.put("end_time", endTime);
            json.put("width", width);
            json.put("height", height);
            json.put("index", index);
            json.put("load_time", loadTime);
            json.put("ad_id", adId);
            json.put("items", items);
            json.put("show_time", showTime);
            json.put("status", status);
            json.put("clicked", clicked);
            putPlayerInfo(json);
        } catch (JSONException ignored) {
        }
    }
}
