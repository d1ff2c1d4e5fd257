// Stand-in for the ad SDK's PluginCallback: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.plugin;

public class PluginCallback {
    public com.bykv.vk.openvk.api.proto.PluginValueSet onResult(int p0, com.bytedance.sdk.openadsdk.core.plugin.PluginRequest p1) { return null; }
}
