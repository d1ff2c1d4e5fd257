// Stand-in for the ad SDK's video event: each event writes its own fields; no player is running, so it adds no player fields.
package com.bytedance.sdk.openadsdk.stats;

import org.json.JSONObject;

public abstract class BaseVideoEvent {
    public abstract void fillJson(JSONObject json);

    public void putPlayerInfo(JSONObject json) {
    }
}
