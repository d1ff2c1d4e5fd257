// Stand-in for the ad SDK's JsonParser: reads a JSON object text, null when it is empty or not JSON.
package com.bytedance.sdk.component.adexpress;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser {
    public static JSONObject parseJson(String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }
}
