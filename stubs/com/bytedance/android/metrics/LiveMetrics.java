// Stand-in for the live-streaming metrics library: puts a live event and the device parameters into one json.
package com.bytedance.android.metrics;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveMetrics {
    public static JSONObject filterParam(LiveMetricsBuilder event, Map<String, String> params) {
        JSONObject json = new JSONObject();
        try {
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    if (entry.getKey() != null && entry.getValue() != null) {
                        json.put(entry.getKey(), entry.getValue());
                    }
                }
            }
            if (event != null) {
                json.put("room_id", event.roomId);
                json.put("anchor_id", event.anchorId);
                json.put("request_id", event.requestId);
                json.put("enter_from_merge", event.enterFromMerge == null ? null : event.enterFromMerge.name());
                json.put("enter_method", event.enterMethod == null ? null : event.enterMethod.name());
                json.put("action_type", event.actionType == null ? null : event.actionType.name());
                json.put("duration", event.duration);
            }
        } catch (JSONException ignored) {
        }
        return json;
    }
}
