// Stand-in for the ad SDK's plug-in call: its detail and the plug-in's response.
package com.bytedance.sdk.openadsdk.core.plugin;

import com.bytedance.sdk.openadsdk.plugin.PluginResponse;

import org.json.JSONObject;

public class PluginRequest {
    public final JSONObject detail;
    public final PluginResponse response;

    public PluginRequest(JSONObject detail, PluginResponse response) {
        this.detail = detail;
        this.response = response;
    }

    public JSONObject getDetail() {
        return detail;
    }

    public PluginResponse getResponse() {
        return response;
    }
}
