// Stand-in for the ad SDK's helper of the video play plug-in's stats: the parameters a play call sends, and the play
// result written into the video's report.
package com.bytedance.sdk.openadsdk.core.plugin;

import com.bykv.vk.openvk.component.video.api.media.VideoConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayStatsHelper {
    public JSONObject buildParams(VideoConfig config) {
        JSONObject params = new JSONObject();
        if (config == null) {
            return params;
        }
        try {
            params.put("url", config.getUrl());
            params.put("key", config.getKey());
            params.put("preload_size", config.getPreloadSize());
            params.put("player_type", config.getPlayerType());
        } catch (JSONException ignored) {
        }
        return params;
    }

    public static void updateStats(VideoConfig config, JSONObject video, int errorCode, int resultCode) {
        if (config == null) {
            return;
        }
        try {
            JSONObject report = config.getReportInfo();
            report.put("video", video);
            report.put("error_code", errorCode);
            report.put("result_code", resultCode);
        } catch (JSONException ignored) {
        }
    }
}
