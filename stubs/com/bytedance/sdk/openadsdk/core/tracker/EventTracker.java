// Stand-in for the ad SDK's tracked values: values set by key, or the default.
package com.bytedance.sdk.openadsdk.core.tracker;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EventTracker {
    private static final EventTracker INSTANCE = new EventTracker();
    private final Map<String, String> values = new ConcurrentHashMap<>();

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public void setValue(String key, String value) {
        if (key != null && value != null) {
            values.put(key, value);
        }
    }

    public String getValue(String key, String defaultValue) {
        String value = key == null ? null : values.get(key);
        return value == null ? defaultValue : value;
    }

    public void track(String category, String key, String value) {
        setValue(key, value);
    }
}
