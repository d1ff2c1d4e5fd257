// Stand-in for the ad SDK's registry of extra click parameters kept per ad: each ad's parameters, empty until some are put.
package com.bytedance.sdk.component.extras.registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ExtraParamsRegistry {
    private static final ExtraParamsRegistry INSTANCE = new ExtraParamsRegistry();
    private final Map<String, Map<String, Object>> params = new ConcurrentHashMap<>();

    public static ExtraParamsRegistry getInstance() {
        return INSTANCE;
    }

    public Map<String, Object> getParams(String key) {
        if (key == null) {
            return new ConcurrentHashMap<>();
        }
        return params.computeIfAbsent(key, k -> new ConcurrentHashMap<>());
    }
}
