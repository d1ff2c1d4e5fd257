// Stand-in for the ad SDK's dislike settings: keeps the JSON it is made from.
package com.bytedance.sdk.openadsdk.core.dislike;

import org.json.JSONObject;

public class c {
    private final JSONObject json;

    private c(JSONObject json) {
        this.json = json;
    }

    public static c d(JSONObject json) {
        return json == null ? null : new c(json);
    }

    public static c d(String text) {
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
