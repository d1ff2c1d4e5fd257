// Stand-in for the ad SDK's settings section ba: keeps the JSON it is made from.
package com.bytedance.sdk.openadsdk.core.settings2;

import org.json.JSONObject;

public class ba {
    private final JSONObject json;

    private ba(JSONObject json) {
        this.json = json;
    }

    public static ba d(JSONObject json) {
        return json == null ? null : new ba(json);
    }

    public static ba d(String text) {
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
