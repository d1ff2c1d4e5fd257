// Stand-in for the mediation SDK's local key-value store: keeps int values in memory.
package com.bytedance.msdk.h;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class d_2 {
    private static final d_2 INSTANCE = new d_2();
    private final Map<String, Integer> values = new ConcurrentHashMap<>();

    public static d_2 d() {
        return INSTANCE;
    }

    public int b(String key) {
        Integer value = key == null ? null : values.get(key);
        return value == null ? 0 : value;
    }
}
