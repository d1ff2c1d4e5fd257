// Stand-in for the ad SDK's express-ad timeouts: the per-type values of its JSON text, 0 (so the default) when absent.
package com.bytedance.sdk.openadsdk.core.nativeexpress;

import org.json.JSONObject;

public class sy {
    private final JSONObject json;

    private sy(JSONObject json) {
        this.json = json;
    }

    public static sy b(String text) {
        try {
            return new sy(new JSONObject(text));
        } catch (Exception e) {
            return null;
        }
    }

    public int d(String key) {
        return json.optInt(key, 0);
    }

    public int hc(String key) {
        return json.optInt(key, 0);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
