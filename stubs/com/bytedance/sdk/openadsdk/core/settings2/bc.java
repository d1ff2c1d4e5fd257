// Stand-in for the ad SDK's settings section bc: keeps the JSON it is made from.
package com.bytedance.sdk.openadsdk.core.settings2;

import org.json.JSONObject;

public class bc {
    private final JSONObject json;

    private bc(JSONObject json) {
        this.json = json;
    }

    public static bc d(JSONObject json) {
        return json == null ? null : new bc(json);
    }

    public static bc d(String text) {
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
