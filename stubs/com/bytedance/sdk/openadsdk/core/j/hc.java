// Stand-in for the ad SDK's strategy settings: keeps the JSON it is made from.
package com.bytedance.sdk.openadsdk.core.j;

import org.json.JSONObject;

public class hc {
    private final JSONObject json;

    private hc(JSONObject json) {
        this.json = json;
    }

    public static hc d(JSONObject json) {
        return json == null ? null : new hc(json);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
