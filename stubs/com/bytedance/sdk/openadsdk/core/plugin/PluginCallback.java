// Stand-in for the ad SDK's callback of a plug-in call: told the call's code and request, answers a value set.
package com.bytedance.sdk.openadsdk.core.plugin;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

public interface PluginCallback {
    PluginValueSet onResult(int code, PluginRequest request);
}
