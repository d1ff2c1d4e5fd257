// Stand-in for the ad SDK's tracking settings of an ad: a json block; merging copies the other's entries over.
package com.bytedance.sdk.openadsdk.core.settings2;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class TrackingConfig {
    public JSONObject json = new JSONObject();

    public TrackingConfig() {
    }

    public TrackingConfig(JSONObject json) {
        if (json != null) {
            this.json = json;
        }
    }

    public void merge(TrackingConfig other) {
        if (other == null) {
            return;
        }
        Iterator<String> keys = other.json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                json.put(key, other.json.opt(key));
            } catch (JSONException ignored) {
            }
        }
    }
}
