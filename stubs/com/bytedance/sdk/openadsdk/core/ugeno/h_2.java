// Stand-in for the ad SDK's template store (obfuscated name): keeps fetched templates in memory by name and version.
package com.bytedance.sdk.openadsdk.core.ugeno;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class h_2 {
    private static final h_2 INSTANCE = new h_2();
    private final Map<String, String> templates = new ConcurrentHashMap<>();

    public static h_2 d() {
        return INSTANCE;
    }

    public void d(String name, String version, String body) {
        if (name == null || body == null) return;
        templates.put(name + "_" + version, body);
    }
}
