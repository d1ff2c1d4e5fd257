// Stand-in for the ad SDK's video event: each event writes its own fields; no player is running, so it adds no player fields.
package com.bytedance.sdk.openadsdk.stats;

import org.json.JSONObject;

public abstract class BaseVideoEvent {
    public com.bykv.vk.openvk.component.video.api.media.VideoConfig player;

    public void setPlayer(com.bykv.vk.openvk.component.video.api.media.VideoConfig player) {
        this.player = player;
    }

    public abstract void fillJson(JSONObject json);

    public void putPlayerInfo(JSONObject json) {
    }
}
