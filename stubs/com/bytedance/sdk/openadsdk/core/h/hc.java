// Stand-in for the ad SDK's settings section h.hc: keeps the JSON it is made from.
package com.bytedance.sdk.openadsdk.core.h;

import org.json.JSONObject;

public class hc {
    private final JSONObject json;

    private hc(JSONObject json) {
        this.json = json;
    }

    public static hc d(JSONObject json) {
        return json == null ? null : new hc(json);
    }

    public static hc d(String text) {
        try {
            return d(new JSONObject(text));
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
