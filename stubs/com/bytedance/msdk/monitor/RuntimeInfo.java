// Stand-in for the mediation SDK's runtime snapshot for reports: the process's memory use.
package com.bytedance.msdk.monitor;

import org.json.JSONObject;

public class RuntimeInfo {
    public static JSONObject collect() {
        JSONObject info = new JSONObject();
        Runtime runtime = Runtime.getRuntime();
        try {
            info.put("max_memory", runtime.maxMemory());
            info.put("used_memory", runtime.totalMemory() - runtime.freeMemory());
        } catch (Exception ignored) {
        }
        return info;
    }

    public JSONObject getValue() {
        return collect();
    }
}
