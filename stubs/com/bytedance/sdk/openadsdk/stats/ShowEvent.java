// Stand-in for the ad SDK's video report event of a video played from the cache: the url and the bytes it played from; it writes them into the report.
package com.bytedance.sdk.openadsdk.stats;

import org.json.JSONException;
import org.json.JSONObject;

public class ShowEvent extends BaseVideoEvent {
    public String url;
    public long playPosition;

    public ShowEvent(String url, long playPosition) {
        this.url = url;
        this.playPosition = playPosition;
    }

    @Override
    public void fillJson(JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            json.put("url", url);
            json.put("play_position", playPosition);
            putPlayerInfo(json);
        } catch (JSONException ignored) {
        }
    }
}
