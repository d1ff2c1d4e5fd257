// Stand-in for the ad SDK's video report event of a video play error: where it happened, how long the user stayed and the error code; it writes them into the report.
package com.bytedance.sdk.openadsdk.stats;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorEvent extends BaseVideoEvent {
    public long startTime;
    public long endTime;
    public int errorCode;

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public void fillJson(JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            json.put("start_time", startTime);
            json.put("end_time", endTime);
            json.put("error_code", errorCode);
            putPlayerInfo(json);
        } catch (JSONException ignored) {
        }
    }
}
