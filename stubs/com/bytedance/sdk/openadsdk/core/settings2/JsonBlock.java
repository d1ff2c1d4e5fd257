// Stand-in for the ad SDK's json-backed settings blocks of an ad: keeps the block as it came in and writes it back into an ad's json.
package com.bytedance.sdk.openadsdk.core.settings2;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonBlock {
    public JSONObject json = new JSONObject();

    public void writeTo(JSONObject target) {
        if (target == null) {
            return;
        }
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                target.put(key, json.opt(key));
            } catch (JSONException ignored) {
            }
        }
    }
}
