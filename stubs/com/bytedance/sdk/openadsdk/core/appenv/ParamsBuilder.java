// Stand-in for the ad SDK's parameter map handed to its plug-in bridge: a map whose values are added in a chain.
package com.bytedance.sdk.openadsdk.core.appenv;

import java.util.HashMap;

public class ParamsBuilder<V> extends HashMap<String, V> {
    public ParamsBuilder<V> add(String key, V value) {
        put(key, value);
        return this;
    }

    public ParamsBuilder<V> add(java.util.Map<String, ? extends V> values) {
        if (values != null) {
            putAll(values);
        }
        return this;
    }
}
