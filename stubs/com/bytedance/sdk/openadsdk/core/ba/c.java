// Stand-in for the ad SDK's c: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.ba;

public class c {
    public Object applyFunction(int p0, com.bykv.vk.openvk.api.proto.PluginValueSet p1, java.lang.Class<Object> p2) { return null; }
}
