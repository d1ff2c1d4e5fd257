/*
 * Record built with a string and a long, which a_ writes first. When a player was set through the
 * inherited setter, a_ also writes one long read from the player's context JSON, then appends the
 * shared player values.
 */
package com.bytedance.sdk.openadsdk.an.b;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class mq extends d {
    public String d;
    public long hc;
    public mq(String adId, long showTime) {
        this.d = adId;
        this.hc = showTime;
    }
    @Override
    public void a_(JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            json.put(StringHelper.getString(""), d);
            json.put(StringHelper.getString(""), hc);
            // d() is the inherited getter, so this reads the player field even though d as an
            // expression here means the String.
            com.bykv.vk.openvk.component.video.api.b.c player = d();
            if (player != null) {
                // optLong gives 0 for a missing key, and a null context object throws, which the
                // catch below passes to mq.d.
                json.put(StringHelper.getString(""), player.d().optLong(StringHelper.getString("")));
            }
            d(json);
        } catch (Throwable e) {
            com.bytedance.sdk.component.utils.mq.d(e);
        }
    }
}
