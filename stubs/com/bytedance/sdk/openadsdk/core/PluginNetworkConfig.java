// Stand-in for the ad SDK's server setting of the network each plug-in may be downloaded on: settings are never
// fetched, so no plug-in is named and each gets type 0 (any network).
package com.bytedance.sdk.openadsdk.core;

import java.util.HashMap;
import java.util.Map;

public class PluginNetworkConfig {
    public final Map<String, Integer> networkTypes = new HashMap<>();

    public int getNetworkType(String pluginTag) {
        Integer type = networkTypes.get(pluginTag);
        return type == null ? 0 : type;
    }

    @Override
    public String toString() {
        return networkTypes.toString();
    }
}
