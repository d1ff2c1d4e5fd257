// Stand-in for the ad SDK's video report event of a video preload: the url and the preload size; it writes them into the report.
package com.bytedance.sdk.openadsdk.stats;

import org.json.JSONException;
import org.json.JSONObject;

public class LoadEvent extends BaseVideoEvent {
    public String url;
    public int preloadSize;

    public LoadEvent(String url, int preloadSize) {
        this.url = url;
        this.preloadSize = preloadSize;
    }

    @Override
    public void fillJson(JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            json.put("url", url);
            json.put("preload_size", preloadSize);
            putPlayerInfo(json);
        } catch (JSONException ignored) {
        }
    }
}
