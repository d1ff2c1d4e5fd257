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

    public static ScriptConfig get(String key) {
        return key == null ? null : CONFIGS.get(key);
    }
}
