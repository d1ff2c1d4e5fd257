// Stand-in for the ad SDK's plug-in response: whether the call worked and the values it answered.
package com.bytedance.sdk.openadsdk.plugin;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

public class PluginResponse {
    public final boolean success;
    public final PluginValueSet values;

    public PluginResponse(boolean success, PluginValueSet values) {
        this.success = success;
        this.values = values;
    }

    public boolean isSuccess() {
        return success;
    }

    public PluginValueSet getValues() {
        return values;
    }
}
