// Stand-in for the ad SDK's plug-in service, which the plug-in host registers with AutoService: whether the plug-in is on.
package com.bytedance.sdk.openadsdk.core.plugin;

public interface PluginService {
    boolean isEnabled();

    boolean isAvailable();

    void call(String method, org.json.JSONObject params, PluginCallback callback);
}
