/*
 * Parses a JSON object into a status code and a map of named boolean switches, which
 * ReportItem.filterByConfig reads to decide whether an ad and its extra items may pass.
 */
package com.bytedance.sdk.openadsdk.core.ad.cache;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * 开关配置
 */
public class SwitchConfig {
    public int code;
    public Map<String, Boolean> switches;

    /**
     * 解析 JSON 为 SwitchConfig
     *
     * @param object JSON 对象
     * @return SwitchConfig，解析失败返回 null
     */
    public static SwitchConfig parse(JSONObject object) {
        if (object == null) {
            return null;
        }
        int code = object.optInt(StringHelper.getString(""));
        JSONObject switchJson = object.optJSONObject(StringHelper.getString(""));
        // A missing switch object gives null whatever the code is.
        if (switchJson == null) {
            return null;
        }
        Iterator<String> keys = switchJson.keys();
        HashMap<String, Boolean> switches = new HashMap<>();
        while (keys.hasNext()) {
            String key = keys.next();
            // optBoolean turns values that are neither booleans nor "true"/"false" strings into
            // false, so every key still gets an entry.
            boolean value = switchJson.optBoolean(key);
            switches.put(key, value);
        }
        SwitchConfig switchConfig = new SwitchConfig();
        switchConfig.switches = switches;
        switchConfig.code = code;
        return switchConfig;
    }
}
