// Stand-in for the ad SDK's ListenerWrapper: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.bridge.value;

public class ListenerWrapper {
    public static com.bykv.vk.openvk.api.proto.PluginValueSet getValueSet(int p0, com.bykv.vk.openvk.api.proto.PluginValueSet p1) { return null; }
}
