/*
 * Holds a video's URL, start and end times and duration, and adds them, followed by the inherited
 * player information, to a caller's JSONObject.
 */
package com.bytedance.sdk.openadsdk.stats;

import org.json.JSONObject;

import app.download.core.StringHelper;

import com.bytedance.sdk.component.utils.LogUtils;

public class VideoStats extends BaseVideoEvent {

    public long duration;

    public long startTime;

    public String url;

    public long endTime;


    @Override
    public void fillJson(JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            // With org.json, putting a null url removes that key rather than storing a null value.
            json.put(StringHelper.getString(""), url);
            json.put(StringHelper.getString(""), startTime);
            json.put(StringHelper.getString(""), endTime);
            json.put(StringHelper.getString(""), duration);
            // Runs last, so a failure in an earlier put means the player information is not
            // written.
            putPlayerInfo(json);
        } catch (Throwable e) {
            LogUtils.logError(e);
        }
    }


    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
