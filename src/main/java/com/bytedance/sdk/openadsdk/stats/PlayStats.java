/*
 * Holds the numbers describing one play, set through plain setters, and writes them into a
 * caller's JSONObject under fixed keys.
 */
package com.bytedance.sdk.openadsdk.stats;

import org.json.JSONObject;

import app.download.core.StringHelper;

import com.bytedance.sdk.component.utils.LogUtils;

public class PlayStats implements JsonExportable {

    public long durationMs;

    public long startTime;

    public int clickCount;

    public int type;

    /**
     * Stays 0 unless setErrorCode is called.
     */
    public int errorCode = 0;

    @Override
    public void fillJson(JSONObject json) {
        // A null target is ignored.
        if (json == null) {
            return;
        }
        // The puts run in order. If one throws, the rest are skipped and the error is only logged,
        // leaving the object partly filled.
        try {
            json.put(StringHelper.getString(""), durationMs);
            json.put(StringHelper.getString(""), startTime);
            json.put(StringHelper.getString(""), clickCount);
            json.put(StringHelper.getString(""), errorCode);
            json.put(StringHelper.getString(""), type);
        } catch (Throwable e) {
            LogUtils.logError(e);
        }
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setDurationMs(long durationMs) {
        this.durationMs = durationMs;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

}
