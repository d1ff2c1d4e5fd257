// Stand-in for the ad SDK's settings response: the values it carries by name.
package com.bytedance.sdk.openadsdk.wrapper.model.config;

import java.util.HashMap;
import java.util.Map;

public class ConfigResponse {
    public final Map<String, Object> values = new HashMap<>();

    public Map<String, Object> getValues() {
        return values;
    }
}
