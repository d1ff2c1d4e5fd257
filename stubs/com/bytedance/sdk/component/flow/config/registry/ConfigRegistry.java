// Stand-in for the ad SDK's action-flow registry: keeps each flow script under its key.
package com.bytedance.sdk.component.flow.config.registry;

import com.bytedance.sdk.component.mk.config.ScriptConfig;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ConfigRegistry {
    private static final Map<String, ScriptConfig> CONFIGS = new ConcurrentHashMap<>();

    public static void register(JSONObject json) {
        if (json == null || json.length() == 0) {
            return;
        }
        ScriptConfig config = new ScriptConfig(json);
        CONFIGS.put(config.getRootKey(), config);
    }

    // Keeps each flow of a loaded configuration under its key, in place of the one kept before.
    public static void update(JSONObject flows) {
        if (flows == null) {
            return;
        }
        java.util.Iterator<String> keys = flows.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            JSONObject flow = flows.optJSONObject(key);
            if (flow == null) {
                continue;
            }
            try {
                register(new JSONObject().put(key, flow));
            } catch (org.json.JSONException ignored) {
            }
        }
    }

    public static ScriptConfig get(String key) {
        return key == null ? null : CONFIGS.get(key);
    }
}
