// Stand-in for the ad SDK's PluginContext: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.api.plugin;

public class PluginContext {
    public PluginContext(android.content.Context p0) {}
    public PluginContext() {}
}
