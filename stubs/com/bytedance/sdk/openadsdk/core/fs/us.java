// Stand-in for the ad SDK's key-value bundle us: collects named values for a call to the host.
package com.bytedance.sdk.openadsdk.core.fs;

import java.util.HashMap;
import java.util.Map;

public class us extends HashMap<String, Object> {
    public us d(String key, Object value) {
        put(key, value);
        return this;
    }
}
