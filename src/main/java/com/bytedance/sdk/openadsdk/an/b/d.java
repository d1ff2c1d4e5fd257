/*
 * Abstract base that stores a player object and merges values read from it into a JSONObject for
 * subclasses.
 */
package com.bytedance.sdk.openadsdk.an.b;

import org.json.JSONObject;

import app.download.core.StringHelper;

public abstract class d implements c {
    /**
     * Subclasses that declare their own field named d hide this one; d() and d(JSONObject) always
     * use this inherited field.
     */
    public com.bykv.vk.openvk.component.video.api.b.c d;
    public com.bykv.vk.openvk.component.video.api.b.c d() {
        return d;
    }
    public void d(com.bykv.vk.openvk.component.video.api.b.c player) {
        this.d = player;
    }
    /**
     * Does nothing unless both the player and json are non-null. Any Exception, including one from
     * a null result of d.d(), is dropped silently, and keys written before it remain.
     */
    public void d(JSONObject json) {
        try {
            if (d != null && json != null) {
                JSONObject contextJson = d.d();
                json.put(StringHelper.getString(""), d.hc());
                json.put(StringHelper.getString(""), d.b());
                json.put(StringHelper.getString(""), d.c());
                // optInt gives 0 for a missing key. optJSONObject gives null, and in Android's
                // org.json a put with null removes the key, so it can end up absent.
                json.put(StringHelper.getString(""), contextJson.optInt(StringHelper.getString("")));
                json.put(StringHelper.getString(""), contextJson.optJSONObject(StringHelper.getString("")));
            }
        } catch (Exception e) {
        }
    }
}
